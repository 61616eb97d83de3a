/*
 * Opens the points history from the right-hand menu as a signed-in user and checks its four
 * entries, including a points change and a place, and the account's 120 points.
 */
package pl.belrador.app.controllers.user_history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.TestSupport.rows;
import static pl.belrador.app.TestSupport.showsText;
import static pl.belrador.app.TestSupport.tapText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;

/** J31: the user's points history from the account panel (user/history, user/info). */
@RunWith(RobolectricTestRunner.class)
public class HistoryControllerTest {

    @Rule
    public final MainScreens app = new MainScreens();

    @Test
    public void historyAndPointsAreListed() throws Exception {
        app.signIn();
        tapText(app.start().findViewById(R.id.right_items_list), app.context.getString(R.string.menu_history));

        // Both conditions are awaited, because the history and the points are loaded by separate
        // requests.
        HistoryController history = app.top(HistoryController.class,
                c -> rows(c.recyclerView) > 0 && "120".equals(c.userPoints.getText().toString()));
        assertEquals(4, rows(history.recyclerView));
        assertTrue(showsText(history.getView(), "+45 pkt"));
        assertTrue(showsText(history.getView(), "Kasa biletowa"));
    }
}
