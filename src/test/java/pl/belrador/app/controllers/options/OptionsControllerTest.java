package pl.belrador.app.controllers.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.belrador.app.controllers.ContentScreens.tapText;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.activities.main.MainActivityTest;
import pl.belrador.app.controllers.user_profile.ProfileController;

/** J32: the options screen from the account panel's settings button; each entry opens its target. */
@RunWith(RobolectricTestRunner.class)
public class OptionsControllerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent tap(MainActivity activity, OptionsController options, int label) {
        tapText(options.getView(), app.getString(label));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void entriesOpenStoreShareMailPagesAndProfile() throws Exception {
        TestSupport.backend();
        MainActivityTest.storeConfig("K");
        MainActivity activity = MainActivityTest.start();
        activity.findViewById(R.id.settings).performClick();
        OptionsController options = waitForTop(activity, OptionsController.class, c -> true);

        assertEquals("market://details?id=pl.belrador.app", tap(activity, options, R.string.options_rate).getDataString());
        Intent share = tap(activity, options, R.string.options_recommend).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getString(R.string.share_app_link)));
        assertEquals("mailto:feedback@company.example", tap(activity, options, R.string.options_send).getDataString());
        assertEquals("http://app-policy.example/pp.html", tap(activity, options, R.string.options_policy).getDataString());
        assertEquals("http://rewards-portal.example/", tap(activity, options, R.string.options_auth).getDataString());

        tapText(options.getView(), app.getString(R.string.options_user));
        waitForTop(activity, ProfileController.class, c -> true);
    }
}
