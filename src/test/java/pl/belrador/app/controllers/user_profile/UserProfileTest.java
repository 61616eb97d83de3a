/*
 * Covers the profile screen reached through the dashboard's settings button and the options list,
 * with a signed-in user set up before each test. One test toggles the push switch and reads the
 * stored preference. The others go through password change and account deletion, each refused
 * first for a wrong password and then accepted, with the outcome checked against the API login.
 * After deletion the token and stored UserInfo are cleared, and the relaunched main activity shows
 * the guest login button.
 */
package pl.belrador.app.controllers.user_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.belrador.app.TestSupport.dialogText;
import static pl.belrador.app.TestSupport.tapText;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.dashboard.LayoutKController;
import pl.belrador.app.controllers.options.OptionsController;
import pl.belrador.app.start_section.model2.UserInfo;
import pl.belrador.app.utils.UserSessionStore;

/** J33-J35: profile settings from the options screen, password change (auth/password/change), account deletion. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    @Rule
    public final MainScreens app = new MainScreens();
    /**
     * Set in setUp before every test, so each test starts on a newly opened profile screen.
     */
    private ProfileController profile;

    @Before
    public void setUp() throws Exception {
        app.signIn();
        app.start().findViewById(R.id.settings).performClick();
        tapText(app.top(OptionsController.class).getView(), app.context.getString(R.string.options_user));
        profile = app.top(ProfileController.class);
    }

    /** Types into the field (by id) and taps the button; returns the message of the dialog that follows. */
    private String submit(int field, String text, View button) {
        ((EditText) app.activity.findViewById(field)).setText(text);
        // The field is filled before the click, so the request carries it; dialogText then reads
        // the message of the dialog the reply brings up.
        button.performClick();
        return dialogText();
    }

    private boolean logsIn(String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("email", "anna.nowak@example.com");
        body.addProperty("password", password);
        // Only HTTP 200 counts as a login, so any other status gives false while a network failure
        // throws.
        return app.api.loginWithEmail(body).execute().code() == 200;
    }

    @Test
    public void pushSwitchKeepsTheChoice() {
        // Push starts enabled for the signed-in user, and the change-password button is visible.
        assertTrue(profile.pushSwitch.isChecked());
        assertEquals(View.VISIBLE, profile.changeBtn.getVisibility());
        // Each click flips the switch and the choice is read back from the session store straight
        // away.
        profile.pushSwitch.performClick();
        assertFalse(UserSessionStore.getInstance(app.context).isPushEnabled(app.context));
        profile.pushSwitch.performClick();
        assertTrue(UserSessionStore.getInstance(app.context).isPushEnabled(app.context));
    }

    @Test
    public void wrongOldPasswordIsRefusedThenTheNewOneLogsIn() throws Exception {
        profile.changeBtn.performClick();
        ChangeController change = app.top(ChangeController.class);
        // The new password is typed directly, while submit fills the old-password field and
        // presses the button.
        change.newPass.setText("Nowe456!");
        assertEquals(app.context.getString(R.string.reset_password_mail_text_db_error), submit(R.id.change_edit_text_pass_1, "zle", change.changeBtn));

        assertEquals(app.context.getString(R.string.change_password_text), submit(R.id.change_edit_text_pass_1, "Haslo123!", change.changeBtn));
        // After a successful change the dashboard is back on top.
        assertTrue(app.top() instanceof LayoutKController);
        // The old password no longer logs in and the new one does, proving the server applied the
        // change.
        assertFalse(logsIn("Haslo123!"));
        assertTrue(logsIn("Nowe456!"));
    }

    @Test
    public void deleteNeedsThePasswordThenLeavesAGuestDashboard() throws Exception {
        profile.deleteBtn.performClick();
        DeleteController delete = app.top(DeleteController.class);
        assertEquals(app.context.getString(R.string.reset_password_mail_text_db_error), submit(R.id.edit_text_delete_password, "zle", delete.deleteBtn));
        // A refused deletion starts no activity.
        assertNull(shadowOf(app.activity).getNextStartedActivity());

        assertEquals(app.context.getString(R.string.delete_account), submit(R.id.edit_text_delete_password, "Haslo123!", delete.deleteBtn));
        Intent next = shadowOf(app.activity).getNextStartedActivity();
        // A successful deletion restarts MainActivity, captured here as an intent rather than run.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", UserSessionStore.getInstance(app.context).getUserToken(app.context));
        // Besides the session token, the stored UserInfo rows are removed from the default Realm.
        assertEquals(0, Realm.getDefaultInstance().where(UserInfo.class).findAll().size());
        assertFalse(logsIn("Haslo123!"));

        // The captured intent is launched so the restarted main screen can be inspected as a guest
        // sees it.
        app.launch(next);
        assertEquals(View.VISIBLE, app.top().getView().findViewById(R.id.login_city_btn).getVisibility());
    }
}
