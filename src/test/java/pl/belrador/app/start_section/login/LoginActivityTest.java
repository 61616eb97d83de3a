/*
 * Starts LoginActivity against the local backend and waits until the sign-in form is visible. It
 * then types into the email and password fields and presses sign in. Success shows as MainActivity
 * being the next started screen and the user's name stored in the default Realm; refusals show as
 * the dialog text.
 */
package pl.belrador.app.start_section.login;

import static org.junit.Assert.assertEquals;
import static pl.belrador.app.TestSupport.dialogText;
import static pl.belrador.app.TestSupport.nextScreen;
import static pl.belrador.app.TestSupport.type;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.start_section.model2.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;

    @Before
    public void setUp() {
        TestSupport.backend();
        // no session yet: the device id the screen checks first is refused, then the form shows
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.waitUntil(() -> login.findViewById(R.id.login_container).getVisibility() == View.VISIBLE);
    }

    private void signIn(String email, String password) {
        type(login, R.id.edittext_email_login, email);
        type(login, R.id.edittext_password_login, password);
        login.findViewById(R.id.button_login_login).performClick();
    }

    @Test
    public void signsInWithEmailAndOpensMain() {
        signIn("anna.nowak@example.com", "Haslo123!");
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        // The default Realm instance is opened for this read and closed right after, so it is not
        // left open for the next test.
        Realm realm = Realm.getDefaultInstance();
        assertEquals("Anna", realm.where(UserInfo.class).findFirst().getName());
        realm.close();
    }

    @Test
    public void refusedSignInsShowTheReasonAndTheGuestMaySkip() {
        signIn("anna.nowak@example.com", "wrong");
        assertEquals(login.getString(R.string.login_password_mail_text_user_error), dialogText());
        // A known address whose account the server calls unconfirmed; the login screen reuses the
        // reset screen's confirm-error string for it.
        signIn("jan.kowalski@example.com", "Tajne456");
        assertEquals(login.getString(R.string.reset_password_mail_text_confirm_error), dialogText());
        // An empty email is refused by the screen with a literal Polish message, not a string
        // resource.
        signIn("", "x");
        assertEquals("Wprowadź adres email!", dialogText());

        // Skipping still leads to main after the refusals, with no session created.
        login.findViewById(R.id.skip_btn).performClick();
        assertEquals(MainActivity.class.getName(), nextScreen(login));
    }
}
