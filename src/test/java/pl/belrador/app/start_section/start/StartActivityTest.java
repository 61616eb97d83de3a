package pl.belrador.app.start_section.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.belrador.app.start_section.StartScreens.find;
import static pl.belrador.app.start_section.StartScreens.nextScreen;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.api2.ApiClient;
import app.api2.ApiService;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.HelpActivity;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.start_section.login.LoginActivity;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.utils.UserSessionStore;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** The config offers two languages: the picker shows, the user opens it and picks one (0 = pl, 1 = en). */
    private static StartActivity startAndPickLanguage(Intent intent, int language) {
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> start.languageView.getVisibility() == View.VISIBLE);
        start.languageView.getMainButton().performClick();
        start.languageView.getChildAt(language).performClick();
        return start;
    }

    @Test
    public void freshInstallGoesThroughHelpToLogin() {
        StartActivity start = startAndPickLanguage(null, 0);
        TestSupport.waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), next.getComponent().getClassName());
        // the module icons were downloaded from the config's URLs, under the module names
        assertTrue(AppConfig.getIconFile("scanner").length() > 0);

        // one slide per module; the first is the scanner's, in the chosen language
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, next).setup().get();
        TestSupport.waitUntil(() -> find(help.getWindow().getDecorView(), "Skaner") != null);
        find(help.getWindow().getDecorView(), help.getString(R.string.help_skip)).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(help));
    }

    @Test
    public void storedValidTokenGoesToMainWithThePushExtras() throws Exception {
        // a returning user: signed in before (the server issued the token) and past the help slides
        Context app = RuntimeEnvironment.getApplication();
        JsonObject login = new JsonObject();
        login.addProperty("email", "anna.nowak@example.com");
        login.addProperty("password", "Haslo123!");
        String token = ApiClient.createService(ApiService.class).loginWithEmail(login).execute().body().getToken();
        UserSessionStore.getInstance(app).saveUserToken(token, app);
        ThisApplication.getSettings().setIntroShown(false);

        Intent push = new Intent(app, StartActivity.class).putExtra("action_id", 6).putExtra("action_detail_id", 2);
        StartActivity start = startAndPickLanguage(push, 1);
        TestSupport.waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("action_id", 0));
        assertEquals(2, next.getIntExtra("action_detail_id", 0));
        assertEquals("en", ThisApplication.getSettings().getCurrentAppLang().getValue());
    }
}
