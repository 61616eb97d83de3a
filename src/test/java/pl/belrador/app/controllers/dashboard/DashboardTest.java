package pl.belrador.app.controllers.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.activities.main.MainActivityTest.settle;
import static pl.belrador.app.activities.main.MainActivityTest.start;
import static pl.belrador.app.activities.main.MainActivityTest.storeConfig;
import static pl.belrador.app.activities.main.MainActivityTest.top;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.news.list.NewsController;

/** J09: the dashboard the config's layout letter names, its tiles and the push extras. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void layoutLetterChoosesTheDashboard() throws Exception {
        storeConfig("A");
        assertTrue(top(start()) instanceof LayoutAController);
        storeConfig("S");
        assertTrue(top(start()) instanceof LayoutSController);
    }

    @Test
    public void tileAndPushOpenTheirScreen() throws Exception {
        storeConfig("K");
        MainActivity activity = start();
        tap(top(activity).getView(), "Aktualności");
        assertTrue(top(activity) instanceof NewsController);
        activity.onBackPressed();
        settle();
        assertTrue(top(activity) instanceof LayoutKController);

        // A guest tapping coupons is asked to log in instead.
        tap(top(activity).getView(), "Kupony");
        assertTrue(top(activity) instanceof LayoutKController);
        assertNotNull(ShadowDialog.getLatestDialog());

        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("action_id", 6);
        MainActivity pushed = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        settle();
        assertTrue(top(pushed) instanceof NewsController);
    }

    /** Taps the tile that shows this text (its nearest parent with a click listener). */
    private static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
