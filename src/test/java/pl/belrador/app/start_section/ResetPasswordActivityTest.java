/*
 * Reaches ResetPasswordActivity the way a user does. It starts LoginActivity, waits for the form,
 * clicks the reset link and builds the reset screen from the intent that click started. Each case
 * types an address, presses the button and compares the dialog text with a string resource.
 */
package pl.belrador.app.start_section;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pl.belrador.app.TestSupport.dialogText;
import static pl.belrador.app.TestSupport.type;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.start_section.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    private ResetPasswordActivity reset;

    @Before
    public void setUp() {
        // The backend is set up before any activity is built, because the login screen calls the
        // server while starting.
        TestSupport.backend();
        // reached from the login screen's reset link
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.waitUntil(() -> login.findViewById(R.id.login_container).getVisibility() == View.VISIBLE);
        login.findViewById(R.id.button_reset_password_login).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
    }

    /**
     * Each call retypes the email field, so several addresses can be tried one after another on
     * the same screen.
     */
    private String resetFor(String email) {
        type(reset, R.id.edittext_email_reset, email);
        reset.findViewById(R.id.button_reset_password_reset).performClick();
        return dialogText();
    }

    @Test
    public void sendsTheResetMail() {
        assertEquals(reset.getString(R.string.reset_password_mail_text), resetFor("anna.nowak@example.com"));
    }

    @Test
    public void refusalsShowTheirReason() {
        assertEquals(reset.getString(R.string.reset_password_mail_wrong_edit), resetFor("anna.nowak"));
        // A well-formed address with no account gets the user-error text from the server's
        // refusal.
        assertEquals(reset.getString(R.string.reset_password_mail_text_user_error), resetFor("nikt@example.com"));
        // a plus sign and a long final label are well formed, so the server is asked
        assertEquals(reset.getString(R.string.reset_password_mail_text_user_error), resetFor("nikt+1@example.museum"));
        // An account the server reports as not confirmed gets its own confirm-error text.
        assertEquals(reset.getString(R.string.reset_password_mail_text_confirm_error), resetFor("jan.kowalski@example.com"));
    }
}
