/*
 * Drives ControllerNumbers, opened from dashboard module 2, by clicking its digit buttons, nx to
 * remove the last digit and ny to confirm, and reads numberDisplay to check what was typed.
 * Confirming a known number pushes the matching ItemController. The keypad keeps its typed digits
 * in the backstack, and after back the same instance's buttons keep working.
 */
package pl.belrador.app.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.TestSupport.settle;
import static pl.belrador.app.TestSupport.showsText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.controllers.nested.details.ItemController;

/** J11: the number keypad (module 2) opens the item with the typed number. */
@RunWith(RobolectricTestRunner.class)
public class ControllerNumbersTest {

    @Rule
    public final MainScreens app = new MainScreens();

    @Test
    public void typedNumberOpensItsItem() throws Exception {
        app.start();
        app.tapModule(2);
        ControllerNumbers keypad = app.top(ControllerNumbers.class);

        // Confirming with nothing typed opens nothing.
        keypad.ny.performClick();
        assertTrue(app.top() instanceof ControllerNumbers);
        keypad.n1.performClick();
        keypad.n2.performClick();
        keypad.n7.performClick();
        // nx removes only the last digit: typing 1, 2 and 7 gives 127, which becomes 12.
        keypad.nx.performClick();
        assertEquals("12", keypad.numberDisplay.getText().toString());
        keypad.ny.performClick();
        app.top(ItemController.class, s -> showsText(s.getView(), "Dzwon ratuszowy"));

        // Back on the keypad the typed number is still there to edit.
        app.activity.onBackPressed();
        settle();
        // The keypad shown again after back still holds "12", and the next nx leaves "1".
        assertEquals("12", app.top(ControllerNumbers.class).numberDisplay.getText().toString());
        keypad.nx.performClick();
        assertEquals("1", keypad.numberDisplay.getText().toString());

        // A number longer than any item id opens nothing, and the keypad stays.
        for (int i = 0; i < 11; i++) {
            // Starting from "1", eleven nines give the twelve-digit number 199999999999.
            keypad.n9.performClick();
        }
        keypad.ny.performClick();
        settle();
        assertTrue(app.top() instanceof ControllerNumbers);
    }
}
