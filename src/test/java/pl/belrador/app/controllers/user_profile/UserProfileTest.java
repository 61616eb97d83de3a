package pl.belrador.app.controllers.user_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.belrador.app.controllers.ContentScreens.dialogText;
import static pl.belrador.app.controllers.ContentScreens.tapText;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.api2.ApiClient;
import app.api2.ApiService;
import io.realm.Realm;
import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.activities.main.MainActivityTest;
import pl.belrador.app.controllers.dashboard.LayoutKController;
import pl.belrador.app.start_section.model2.UserInfo;
import pl.belrador.app.utils.UserSessionStore;

/** J33-J35: profile settings from the options screen, password change (auth/password/change), account deletion. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        MainActivityTest.storeConfig("K");
        MainActivityTest.signIn();
        activity = MainActivityTest.start();
        activity.findViewById(R.id.settings).performClick();
        tapText(waitForTop(activity, pl.belrador.app.controllers.options.OptionsController.class, c -> true).getView(),
                app.getString(R.string.options_user));
    }

    private ProfileController profile() {
        return waitForTop(activity, ProfileController.class, c -> true);
    }

    /** Types into the field (by id) and taps the button; returns the message of the dialog that follows. */
    private String submit(int field, String text, View button) {
        ((android.widget.EditText) activity.findViewById(field)).setText(text);
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        button.performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        return dialogText();
    }

    private static boolean logsIn(String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("email", "anna.nowak@example.com");
        body.addProperty("password", password);
        return ApiClient.createService(ApiService.class).loginWithEmail(body).execute().code() == 200;
    }

    @Test
    public void pushSwitchKeepsTheChoice() {
        ProfileController profile = profile();
        assertTrue(profile.pushSwitch.isChecked());
        assertEquals(View.VISIBLE, profile.changeBtn.getVisibility());
        profile.pushSwitch.performClick();
        assertFalse(UserSessionStore.getInstance(app).isPushEnabled(app));
        profile.pushSwitch.performClick();
        assertTrue(UserSessionStore.getInstance(app).isPushEnabled(app));
    }

    @Test
    public void wrongOldPasswordIsRefusedThenTheNewOneLogsIn() throws Exception {
        profile().changeBtn.performClick();
        ChangeController change = waitForTop(activity, ChangeController.class, c -> true);
        change.newPass.setText("Nowe456!");
        assertEquals(app.getString(R.string.reset_password_mail_text_db_error), submit(R.id.change_edit_text_pass_1, "zle", change.changeBtn));

        assertEquals(app.getString(R.string.change_password_text), submit(R.id.change_edit_text_pass_1, "Haslo123!", change.changeBtn));
        assertTrue(MainActivityTest.top(activity) instanceof LayoutKController);
        assertFalse(logsIn("Haslo123!"));
        assertTrue(logsIn("Nowe456!"));
    }

    @Test
    public void deleteNeedsThePasswordThenLeavesAGuestDashboard() throws Exception {
        profile().deleteBtn.performClick();
        DeleteController delete = waitForTop(activity, DeleteController.class, c -> true);
        assertEquals(app.getString(R.string.reset_password_mail_text_db_error), submit(R.id.edit_text_delete_password, "zle", delete.deleteBtn));
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertEquals(app.getString(R.string.delete_account), submit(R.id.edit_text_delete_password, "Haslo123!", delete.deleteBtn));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", UserSessionStore.getInstance(app).getUserToken(app));
        assertEquals(0, Realm.getDefaultInstance().where(UserInfo.class).findAll().size());
        assertFalse(logsIn("Haslo123!"));

        MainActivity guest = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        MainActivityTest.settle();
        View dashboard = MainActivityTest.top(guest).getView();
        assertNotNull(dashboard);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.login_city_btn).getVisibility());
    }
}
