/*
 * Checks that dashboard module 8 loads the Facebook address from the app settings into the social
 * screen's WebView, and that once the address is blanked in those settings, tapping the module
 * again leaves some other screen on top.
 */
package pl.belrador.app.controllers.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.application.ThisApplication;

/** J19: without the Facebook app, module 8 shows the configured page in a WebView; without a page it goes back at once. */
@RunWith(RobolectricTestRunner.class)
public class SocialControllerTest {

    @Rule
    public final MainScreens app = new MainScreens();

    @Test
    public void theConfiguredPageOpensInTheWebView() throws Exception {
        app.start();
        app.tapModule(8);
        SocialController screen = app.top(SocialController.class);
        assertEquals(ThisApplication.getSettings().getAppInfo().getFacebook(), shadowOf(screen.webView).getLastLoadedUrl());

        // Going back first means the second tap builds a new screen, which reads the setting
        // changed just below.
        app.activity.onBackPressed();
        ThisApplication.getSettings().getAppInfo().setFacebook("");
        app.tapModule(8);
        assertFalse(app.top() instanceof SocialController);
    }
}
