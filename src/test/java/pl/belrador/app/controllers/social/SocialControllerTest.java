package pl.belrador.app.controllers.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.ContentScreens;

/** J19: without the Facebook app, module 8 shows the configured page in a WebView; without a page it goes back at once. */
@RunWith(RobolectricTestRunner.class)
public class SocialControllerTest {

    @Test
    public void theConfiguredPageOpensInTheWebView() {
        MainActivity activity = ContentScreens.startMain();
        ContentScreens.openModule(activity, 8);
        SocialController screen = waitForTop(activity, SocialController.class, s -> true);
        String page = ThisApplication.getSettings().getAppInfo().getFacebook();
        assertEquals(page, shadowOf(screen.webView).getLastLoadedUrl());

        activity.onBackPressed();
        ThisApplication.getSettings().getAppInfo().setFacebook("");
        ContentScreens.openModule(activity, 8);
        assertFalse(ContentScreens.top(activity) instanceof SocialController);
    }
}
