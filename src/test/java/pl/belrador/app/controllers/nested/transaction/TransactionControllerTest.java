/*
 * Places orders through the order screen and reads the dialog each attempt produces. A signed-in
 * user reaches the screen either from item 2's order button or directly by product id through
 * openOrder, which waits until the distributor spinner has an adapter. send selects a spinner row,
 * types the amount, taps send and returns the dialog text, so each attempt's outcome is a single
 * string.
 */
package pl.belrador.app.controllers.nested.transaction;

import static org.junit.Assert.assertEquals;
import static pl.belrador.app.TestSupport.dialogText;
import static pl.belrador.app.TestSupport.showsText;
import static pl.belrador.app.TestSupport.tapText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.controllers.nested.details.ItemController;

/** J15: a signed-in user orders an item from its details (distributors/list, order/send). */
@RunWith(RobolectricTestRunner.class)
public class TransactionControllerTest {

    @Rule
    public final MainScreens app = new MainScreens();

    private TransactionController openOrder(int productId) {
        app.open(new TransactionController().setProductId(productId));
        // A spinner with an adapter means the screen is ready for send to pick a row.
        return app.top(TransactionController.class, s -> s.spinner.getAdapter() != null);
    }

    /** Picks the spinner row and the amount, sends, and returns the message of the dialog that follows. */
    private static String send(TransactionController order, int distributorRow, String amount) {
        // Passing false turns off the selection animation, so the row is selected at once.
        order.spinner.setSelection(distributorRow, false);
        order.inputAmount.setText(amount);
        order.sendBtn.performClick();
        return dialogText();
    }

    @Test
    public void orderFromTheItemShowsTheOrderNumber() throws Exception {
        app.signIn();
        app.start();
        app.open(new ItemController().setItemId(2));
        tapText(app.top(ItemController.class, s -> showsText(s.getView(), "Pejzaż z rzeką")).getView(), "Zamów");
        TransactionController order = app.top(TransactionController.class, s -> s.spinner.getAdapter() != null);
        // Three spinner rows; row 0 is the one that gives the distributor refusal in the other
        // test.
        assertEquals(3, order.spinner.getAdapter().getCount());

        assertEquals("Numer twojego zamówienia: ZAM-1001", send(order, 1, "2"));
        // After a successful order the amount field is emptied.
        assertEquals("", order.inputAmount.getText().toString());
    }

    @Test
    public void refusedOrdersShowTheirMessage() throws Exception {
        app.signIn();
        app.start();
        TransactionController order = openOrder(2);
        // An empty amount with a valid row 1 isolates the amount message; row 0 with amount 1
        // isolates the distributor message. Both reuse the same open screen.
        assertEquals("Wpisz ilość sztuk!", send(order, 1, ""));
        assertEquals("Wybierz dystrybutora!", send(order, 0, "1"));
        // 418 status 3: a quantity of 0 (or more than in stock).
        assertEquals("Brak dostępnych sztuk.", send(order, 1, "0"));
        // 418 status 2: an item that cannot be ordered.
        assertEquals("Tego nie można już zamówić.", send(openOrder(1), 1, "1"));
    }
}
