package pl.belrador.app.controllers.nested.transaction;

import static org.junit.Assert.assertEquals;
import static pl.belrador.app.controllers.ContentScreens.dialogText;
import static pl.belrador.app.controllers.ContentScreens.showsText;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.controller.ScreenConfig;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.ContentScreens;
import pl.belrador.app.controllers.nested.details.ItemController;

/** J15: a signed-in user orders an item from its details (distributors/list, order/send). */
@RunWith(RobolectricTestRunner.class)
public class TransactionControllerTest {

    private static TransactionController openOrder(MainActivity activity, int productId) {
        activity.openScreen(new ScreenConfig(new TransactionController().setProductId(productId), "TransactionController", true, false));
        return waitForTop(activity, TransactionController.class, s -> s.spinner.getAdapter() != null);
    }

    /** Picks the spinner row and the amount, sends, and returns the message of the dialog that follows. */
    private static String send(TransactionController order, int distributorRow, String amount) {
        order.spinner.setSelection(distributorRow, false);
        order.inputAmount.setText(amount);
        Dialog before = ShadowDialog.getLatestDialog();
        order.sendBtn.performClick();
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        return dialogText();
    }

    @Test
    public void orderFromTheItemShowsTheOrderNumber() {
        MainActivity activity = ContentScreens.startMain();
        ContentScreens.signIn();
        activity.openScreen(new ScreenConfig(new ItemController().setItemId(2), "ItemController", true, false));
        ItemController item = waitForTop(activity, ItemController.class, s -> showsText(s.getView(), "Pejzaż z rzeką"));
        ContentScreens.tapText(item.getView(), "Zamów");
        TransactionController order = waitForTop(activity, TransactionController.class, s -> s.spinner.getAdapter() != null);
        assertEquals(3, order.spinner.getAdapter().getCount());

        assertEquals("Numer twojego zamówienia: ZAM-1001", send(order, 1, "2"));
        assertEquals("", order.inputAmount.getText().toString());
    }

    @Test
    public void refusedOrdersShowTheirMessage() {
        MainActivity activity = ContentScreens.startMain();
        ContentScreens.signIn();
        TransactionController order = openOrder(activity, 2);
        assertEquals("Wpisz ilość sztuk!", send(order, 1, ""));
        assertEquals("Wybierz dystrybutora!", send(order, 0, "1"));
        // 418 status 3: a quantity of 0 (or more than in stock).
        assertEquals("Brak dostępnych sztuk.", send(order, 1, "0"));
        // 418 status 2: an item that cannot be ordered.
        assertEquals("Tego nie można już zamówić.", send(openOrder(activity, 1), 1, "1"));
    }
}
