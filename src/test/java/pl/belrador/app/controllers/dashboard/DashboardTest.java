/*
 * Drives the app through the MainScreens rule to check which dashboard controller is on top after
 * launch for a given layout letter, and that a dashboard tile leads to its screen while back
 * returns to the dashboard. The dashboard helper writes the layout letter into the stored app
 * config and relaunches, so each call reflects the settings saved just before it. Both tests call
 * start before anything else, and the later relaunches and taps act on that started app.
 */
package pl.belrador.app.controllers.dashboard;

import static org.junit.Assert.assertTrue;
import static pl.belrador.app.TestSupport.settle;
import static pl.belrador.app.TestSupport.tapText;

import com.bluelinelabs.conductor.Controller;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.news.list.NewsController;
import pl.belrador.app.start_section.model.config.IconMappedConfig;

/** J09: the dashboard the config's layout letter names, and its tiles. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Rule
    public final MainScreens app = new MainScreens();

    /**
     * Sets the layout on the config from getAppInfo, saves it back through setAppInfo, relaunches
     * with a null argument and returns the controller now on top; the save comes before launch so
     * the relaunch sees the new letter.
     */
    private Controller dashboard(String layout) {
        IconMappedConfig config = ThisApplication.getSettings().getAppInfo();
        config.setLayout(layout);
        ThisApplication.getSettings().setAppInfo(config);
        app.launch(null);
        return app.top();
    }

    @Test
    public void layoutLetterChoosesTheDashboard() throws Exception {
        app.start();
        assertTrue(dashboard("A") instanceof LayoutAController);
        assertTrue(dashboard("S") instanceof LayoutSController);
        // a guide with only two modules still gets its layout J dashboard
        IconMappedConfig config = ThisApplication.getSettings().getAppInfo();
        // Trims the module list to its first two entries on the config object; the next dashboard
        // call saves it together with layout J, so the launch sees the trimmed list. subList(0, 2)
        // needs at least two modules in the config.
        config.setModules(config.getModules().subList(0, 2));
        assertTrue(dashboard("J") instanceof LayoutJController);
    }

    @Test
    public void aTileOpensItsScreenAndBackLeadsToTheDashboard() throws Exception {
        app.start();
        tapText(app.top().getView(), "Aktualności");
        assertTrue(app.top() instanceof NewsController);
        app.activity.onBackPressed();
        // Lets the pop transition finish before the top of the back stack is read.
        settle();
        // This test never sets a layout, so back returns to LayoutKController, the dashboard the
        // default config leads to.
        assertTrue(app.top() instanceof LayoutKController);
    }
}
