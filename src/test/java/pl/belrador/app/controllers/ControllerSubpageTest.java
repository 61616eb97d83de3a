/*
 * Taps the "Regulamin" entry in the account panel's list and checks that the ControllerSubpage it
 * pushes shows that entry's title and the opening of its stored text.
 */
package pl.belrador.app.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.TestSupport.tapText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;

/** J38: the subpages the start screen stored (app/subsite/list) are listed in the account panel; one opens its page. */
@RunWith(RobolectricTestRunner.class)
public class ControllerSubpageTest {

    @Rule
    public final MainScreens app = new MainScreens();

    @Test
    public void subpageFromThePanelShowsItsTitleAndText() throws Exception {
        tapText(app.start().findViewById(R.id.right_items_list_logout), "Regulamin");
        ControllerSubpage page = app.top(ControllerSubpage.class);
        assertEquals("Regulamin", page.title.getText().toString());
        // startsWith fixes only the opening of the description, not its whole body.
        assertTrue(page.description.getText().toString().startsWith("Przykładowy regulamin"));
    }
}
