package pl.belrador.app.start_section.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.belrador.app.TestSupport.findText;
import static pl.belrador.app.TestSupport.nextScreen;
import static pl.belrador.app.TestSupport.waitUntil;

import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.activities.HelpActivity;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.start_section.login.LoginActivity;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.start_section.model.config.IconMappedConfig;
import pl.belrador.app.utils.UserPreferences;

/** J02-J03: the start screen registers the device, loads the config and goes on to the help slides, login or main. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Rule
    public final MainScreens app = new MainScreens();

    /**
     * The config offers two languages: the picker shows, the user opens it and picks one (0 = pl, 1 = en), the
     * server down from then on unless reachable.
     */
    private StartActivity startAndPickLanguage(Intent intent, int language, boolean reachable) {
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        waitUntil(() -> start.languageView.getVisibility() == View.VISIBLE);
        app.server.setReachable(reachable);
        start.languageView.getMainButton().performClick();
        start.languageView.getChildAt(language).performClick();
        waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        return start;
    }

    @Test
    public void freshInstallGoesThroughHelpToLogin() {
        Intent next = shadowOf(startAndPickLanguage(null, 0, true)).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), next.getComponent().getClassName());
        // the module icons were downloaded from the config's URLs, under the module names
        assertTrue(AppConfig.getIconFile("scanner").length() > 0);
        // the next start of the app reads the stored config back, its carousel slides and modules included
        IconMappedConfig stored = new UserPreferences(app.context).getAppInfo();
        assertEquals(3, stored.getSlider().size());
        assertEquals(ThisApplication.getSettings().getAppInfo().getModules().size(), stored.getModules().size());
        // with the menu, search and text size buttons that the config switches on
        assertTrue(stored.isLayoutMenuIsOn() && stored.isLayoutSearchIsOn() && stored.isLayoutFontsizeIsOn());

        // one slide per module; the first is the scanner's, in the chosen language
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, next).setup().get();
        View slides = help.getWindow().getDecorView();
        waitUntil(() -> findText(slides, "Skaner") != null && findText(slides, "Skaner").isShown());
        findText(slides, help.getString(R.string.help_skip)).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(help));
    }

    @Test
    public void tagsThatFailToLoadAfterTheLanguageIsPickedDoNotHoldTheStart() {
        Intent next = shadowOf(startAndPickLanguage(null, 0, false)).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedValidTokenGoesToMainWithThePushExtras() throws Exception {
        // a returning user: signed in before and past the help slides
        app.signIn();
        ThisApplication.getSettings().setIntroShown(false);

        Intent push = new Intent(app.context, StartActivity.class).putExtra("action_id", 6).putExtra("action_detail_id", 2);
        Intent next = shadowOf(startAndPickLanguage(push, 1, true)).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("action_id", 0));
        assertEquals(2, next.getIntExtra("action_detail_id", 0));
        assertEquals("en", ThisApplication.getSettings().getCurrentAppLang().getValue());
    }
}
