/*
 * Opens RegisterActivity from the login screen's sign-up link, fills its fields by id and ticks
 * the terms checkbox when needed. It then reads the dialog the sign-up button leads to. Whether a
 * refusal comes from the screen or from the server is told only by the text shown.
 */
package pl.belrador.app.start_section.register;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pl.belrador.app.TestSupport.dialogText;
import static pl.belrador.app.TestSupport.type;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.start_section.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private RegisterActivity register;

    @Before
    public void setUp() {
        TestSupport.backend();
        // reached from the login screen's sign-up link
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.waitUntil(() -> login.findViewById(R.id.login_container).getVisibility() == View.VISIBLE);
        login.findViewById(R.id.button_signup_login).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    private void signUp(String email, String password) {
        type(register, R.id.edittext_email_entry, email);
        type(register, R.id.edittext_password_entry, password);
        register.findViewById(R.id.sign_up_button).performClick();
    }

    @Test
    public void registersANewAccount() {
        // Name and surname are filled only in the success case; the refusal test leaves them
        // empty.
        type(register, R.id.edittext_name_entry, "Ewa");
        type(register, R.id.edittext_surname_entry, "Lis");
        ((CheckBox) register.findViewById(R.id.register_checkbox)).setChecked(true);
        signUp("ewa.lis@example.com", "Sekret789");
        assertEquals(register.getString(R.string.register_mail_send), dialogText());
    }

    @Test
    public void emptyFieldsAreRefusedByTheScreenAndATakenEmailByTheServer() {
        // The checkbox is still unticked here, so the privacy text is expected even though email
        // and password are valid.
        signUp("ewa.lis@example.com", "Sekret789");
        assertEquals(register.getString(R.string.privacy_and_regulations_toast), dialogText());
        ((CheckBox) register.findViewById(R.id.register_checkbox)).setChecked(true);
        // From here the checkbox stays ticked, so each call fails on the one field left empty.
        signUp("", "Sekret789");
        assertEquals("Wpisz poprawny adres email!", dialogText());
        signUp("ewa.lis@example.com", "");
        assertEquals("Wpisz hasło!", dialogText());
        signUp("anna.nowak@example.com", "Sekret789");
        // This text comes from the server: Api answers a taken address with a 200 reply whose
        // error is true and status 2, and the screen shows its message.
        assertEquals("Konto z tym adresem e-mail już istnieje.", dialogText());
    }
}
