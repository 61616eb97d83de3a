/*
 * Opens the options screen through the settings button on the view start returns, then taps each
 * entry by its label and checks the intent that entry starts. tap reads the next started activity
 * from Robolectric's shadow of the activity, so each intent is taken right after its own tap, in
 * the order the taps happen.
 */
package pl.belrador.app.controllers.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.belrador.app.TestSupport.tapText;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;

/** J32: the options screen from the account panel's settings button; each entry opens its target. */
@RunWith(RobolectricTestRunner.class)
public class OptionsControllerTest {

    @Rule
    public final MainScreens app = new MainScreens();

    private Intent tap(OptionsController options, int label) {
        tapText(options.getView(), app.context.getString(label));
        // getNextStartedActivity removes the intent from the shadow's queue, so each call returns
        // the intent of the tap just made.
        return shadowOf(app.activity).getNextStartedActivity();
    }

    @Test
    public void entriesOpenStoreShareMailAndPages() throws Exception {
        app.start().findViewById(R.id.settings).performClick();
        OptionsController options = app.top(OptionsController.class);

        // The rate entry opens the store page for this app's package.
        assertEquals("market://details?id=pl.belrador.app", tap(options, R.string.options_rate).getDataString());
        // The recommend entry starts a chooser, and the share intent is carried in its
        // EXTRA_INTENT.
        Intent share = tap(options, R.string.options_recommend).getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with the app's share link string.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(app.context.getString(R.string.share_app_link)));
        // The send, policy and rewards entries each start an intent whose data is the expected
        // fixed address.
        assertEquals("mailto:feedback@company.example", tap(options, R.string.options_send).getDataString());
        assertEquals("http://app-policy.example/pp.html", tap(options, R.string.options_policy).getDataString());
        assertEquals("http://rewards-portal.example/", tap(options, R.string.options_auth).getDataString());
    }
}
