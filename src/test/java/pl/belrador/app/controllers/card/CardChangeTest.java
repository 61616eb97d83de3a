/*
 * Opens CardChangeController from dashboard module 20 for a signed-in user and submits codes
 * through edit_input and input_btn. An empty field is refused on screen through the
 * TextInputLayout error. Any other code goes through a confirmation dialog, and the server's
 * verdict comes back as a toast, which submit returns.
 */
package pl.belrador.app.controllers.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static pl.belrador.app.TestSupport.confirm;
import static pl.belrador.app.TestSupport.text;
import static pl.belrador.app.TestSupport.waitUntil;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;

/** J28: card change (module 20): the code is checked on screen, confirmed and sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class CardChangeTest {

    @Rule
    public final MainScreens app = new MainScreens();

    private View openCardChange() throws Exception {
        app.signIn();
        app.start();
        app.tapModule(20);
        return app.top(CardChangeController.class).getView();
    }

    /** Types the code, confirms it in the dialog and returns the toast that answers. */
    private static String submit(View screen, String code) {
        // Clearing earlier toasts lets the wait below see only the answer to this submit.
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.edit_input)).setText(code);
        screen.findViewById(R.id.input_btn).performClick();
        // The code is sent only once the dialog is confirmed.
        confirm();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void anEmptyCodeIsRefusedOnScreenAndANewCardIsAssigned() throws Exception {
        View screen = openCardChange();
        screen.findViewById(R.id.input_btn).performClick();
        // Clicking with the field empty sets the layout's error and shows no dialog, so confirm is
        // not called here.
        assertEquals("Uzupełnij pole!", String.valueOf(((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError()));

        assertEquals("Zmieniono kod użytkownika!", submit(screen, "2900000000025"));
        // A successful submit also clears the error left by the empty attempt.
        assertNull(((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError());
        // The account panel's user_name_discount view now shows the newly assigned code.
        assertEquals("2900000000025", text(app.activity.getWindow().getDecorView(), R.id.user_name_discount));
    }

    @Test
    public void theServerRefusesUnknownTakenAndMalformedCodes() throws Exception {
        View screen = openCardChange();
        assertEquals("Nie znaleziono karty o tym kodzie.", submit(screen, "1234567890"));
        assertEquals("Ta karta jest już przypisana do innego konta.", submit(screen, "2900000000032"));
        // Even the three-digit "123" passes the on-screen check and reaches the server, which
        // answers with its own message.
        assertEquals("Nieprawidłowy kod karty.", submit(screen, "123"));
    }
}
