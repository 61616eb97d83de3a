/*
 * Opens ControllerSearch from the activity's toolbar_search button. The test checks that text
 * typed into editText is mirrored in the query field and toggles the clear icon, and that
 * backArrow returns to the dashboard controller.
 */
package pl.belrador.app.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.TestSupport.settle;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.controllers.dashboard.LayoutKController;

/** J37: the toolbar search (the config turns it on): typing keeps the query and shows the clear icon. */
@RunWith(RobolectricTestRunner.class)
public class ControllerSearchTest {

    @Rule
    public final MainScreens app = new MainScreens();

    @Test
    public void toolbarSearchKeepsTheQueryAndGoesBack() throws Exception {
        View searchButton = app.start().findViewById(R.id.toolbar_search);
        assertEquals(View.VISIBLE, searchButton.getVisibility());
        searchButton.performClick();
        ControllerSearch search = app.top(ControllerSearch.class);

        search.editText.setText("brama");
        // query is read right after setText, with no settle, so it must change as the text
        // changes.
        assertEquals("brama", search.query);
        // Index 2 of getCompoundDrawables is the end drawable, the clear icon; it is present only
        // while the text is non-empty.
        assertNotNull(search.editText.getCompoundDrawables()[2]);
        search.editText.setText("");
        assertNull(search.editText.getCompoundDrawables()[2]);

        search.backArrow.performClick();
        settle();
        assertTrue(app.top() instanceof LayoutKController);
    }
}
