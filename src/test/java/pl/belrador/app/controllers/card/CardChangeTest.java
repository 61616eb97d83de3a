package pl.belrador.app.controllers.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static pl.belrador.app.controllers.MainScreens.text;
import static pl.belrador.app.controllers.MainScreens.top;
import static pl.belrador.app.controllers.MainScreens.until;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.MainScreens;

/** J28: card change (module 20): the code is checked on screen, confirmed and sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class CardChangeTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @After
    public void tearDown() {
        MainScreens.closeAll();
    }

    @Test
    public void anEmptyCodeIsRefusedOnScreenAndANewCardIsAssigned() throws Exception {
        MainActivity activity = MainScreens.open(true);
        MainScreens.tapModule(activity, 20);
        View screen = top(activity, CardChangeController.class).getView();

        screen.findViewById(R.id.input_btn).performClick();
        assertEquals("Uzupełnij pole!", String.valueOf(((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError()));

        assertEquals("Zmieniono kod użytkownika!", submit(screen, "2900000000025"));
        assertNull(((TextInputLayout) screen.findViewById(R.id.textInputLayout)).getError());
        assertEquals("2900000000025", text(activity.getWindow().getDecorView(), R.id.user_name_discount));
    }

    @Test
    public void theServerRefusesUnknownTakenAndMalformedCodes() throws Exception {
        MainActivity activity = MainScreens.open(true);
        MainScreens.tapModule(activity, 20);
        View screen = top(activity, CardChangeController.class).getView();
        assertEquals("Nie znaleziono karty o tym kodzie.", submit(screen, "1234567890"));
        assertEquals("Ta karta jest już przypisana do innego konta.", submit(screen, "2900000000032"));
        assertEquals("Nieprawidłowy kod karty.", submit(screen, "123"));
    }

    /** Types the code, confirms it in the dialog and returns the toast that answers. */
    private static String submit(View screen, String code) {
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.edit_input)).setText(code);
        screen.findViewById(R.id.input_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_yes).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
