package pl.belrador.app.controllers.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.controllers.ContentScreens.showsText;
import static pl.belrador.app.controllers.ContentScreens.tapText;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.activities.main.MainActivityTest;

/** J30: the user's loyalty transactions and points from the account panel (user/transactions/list, user/info). */
@RunWith(RobolectricTestRunner.class)
public class TransactionsControllerTest {

    @Test
    public void transactionsAndPointsAreListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.backend();
        MainActivityTest.storeConfig("K");
        MainActivityTest.signIn();
        MainActivity activity = MainActivityTest.start();
        tapText(activity.findViewById(R.id.right_items_list), app.getString(R.string.menu_transactions));

        TransactionsController transactions = waitForTop(activity, TransactionsController.class,
                c -> c.recyclerView.getAdapter() != null && "120".equals(c.userPoints.getText().toString()));
        assertEquals(3, transactions.recyclerView.getAdapter().getItemCount());
        assertTrue(showsText(transactions.getView(), "Kawa"));
        assertTrue(showsText(transactions.getView(), "PAR/2024/0001"));
        assertTrue(showsText(transactions.getView(), "KUPNO"));
    }
}
