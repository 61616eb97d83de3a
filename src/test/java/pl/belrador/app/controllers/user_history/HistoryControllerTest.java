package pl.belrador.app.controllers.user_history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.controllers.ContentScreens.showsText;
import static pl.belrador.app.controllers.ContentScreens.tapText;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.activities.main.MainActivityTest;

/** J31: the user's points history from the account panel (user/history, user/info). */
@RunWith(RobolectricTestRunner.class)
public class HistoryControllerTest {

    @Test
    public void historyAndPointsAreListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.backend();
        MainActivityTest.storeConfig("K");
        MainActivityTest.signIn();
        MainActivity activity = MainActivityTest.start();
        tapText(activity.findViewById(R.id.right_items_list), app.getString(R.string.menu_history));

        HistoryController history = waitForTop(activity, HistoryController.class,
                c -> c.recyclerView.getAdapter() != null && "120".equals(c.userPoints.getText().toString()));
        assertEquals(4, history.recyclerView.getAdapter().getItemCount());
        assertTrue(showsText(history.getView(), "+45 pkt"));
        assertTrue(showsText(history.getView(), "Kasa biletowa"));
    }
}
