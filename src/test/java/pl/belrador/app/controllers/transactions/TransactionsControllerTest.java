/*
 * Opens the transactions screen from the right-hand menu as a signed-in user and checks that it
 * lists three transactions, with a name, a document number and a type among them, and shows the
 * account's 120 points.
 */
package pl.belrador.app.controllers.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.TestSupport.rows;
import static pl.belrador.app.TestSupport.showsText;
import static pl.belrador.app.TestSupport.tapText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;

/** J30: the user's loyalty transactions and points from the account panel (user/transactions/list, user/info). */
@RunWith(RobolectricTestRunner.class)
public class TransactionsControllerTest {

    @Rule
    public final MainScreens app = new MainScreens();

    @Test
    public void transactionsAndPointsAreListed() throws Exception {
        app.signIn();
        tapText(app.start().findViewById(R.id.right_items_list), app.context.getString(R.string.menu_transactions));

        // Both rows and the points text are awaited, since the list and the points come from
        // separate requests and may arrive in either order.
        TransactionsController transactions = app.top(TransactionsController.class,
                c -> rows(c.recyclerView) > 0 && "120".equals(c.userPoints.getText().toString()));
        assertEquals(3, rows(transactions.recyclerView));
        assertTrue(showsText(transactions.getView(), "Kawa"));
        assertTrue(showsText(transactions.getView(), "PAR/2024/0001"));
        assertTrue(showsText(transactions.getView(), "KUPNO"));
    }
}
