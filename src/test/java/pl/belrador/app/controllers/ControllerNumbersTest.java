package pl.belrador.app.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.controllers.ContentScreens.showsText;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.nested.details.ItemController;

/** J11: the number keypad (module 2) opens the item with the typed number. */
@RunWith(RobolectricTestRunner.class)
public class ControllerNumbersTest {

    @Test
    public void typedNumberOpensItsItem() {
        MainActivity activity = ContentScreens.startMain();
        ContentScreens.openModule(activity, 2);
        ControllerNumbers keypad = waitForTop(activity, ControllerNumbers.class, s -> true);

        keypad.ny.performClick();
        assertTrue(ContentScreens.top(activity) instanceof ControllerNumbers);
        keypad.n1.performClick();
        keypad.n2.performClick();
        keypad.n7.performClick();
        keypad.nx.performClick();
        assertEquals("12", keypad.numberDisplay.getText().toString());
        keypad.ny.performClick();
        waitForTop(activity, ItemController.class, s -> showsText(s.getView(), "Dzwon ratuszowy"));
    }
}
