/*
 * Drives the orders screen from the account menu under Robolectric, using the MainScreens rule for
 * the running activity, API client and session. One test checks that a signed-in user's single
 * order is listed, then places a second order straight through the API and calls the refresh
 * listener to see the list grow to two rows. The other registers a fresh account to see the empty
 * placeholder, then stores an unusable token so the refresh ends in an error dialog.
 */
package pl.belrador.app.controllers.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.TestSupport.dialogText;
import static pl.belrador.app.TestSupport.showsText;
import static pl.belrador.app.TestSupport.tapText;
import static pl.belrador.app.TestSupport.waitUntil;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.utils.UserSessionStore;

/** J29: the user's orders from the account panel (order/list), pull to refresh, placeholder and errors. */
@RunWith(RobolectricTestRunner.class)
public class OrdersControllerTest {

    @Rule
    public final MainScreens app = new MainScreens();

    private OrdersController openOrders() throws Exception {
        // Taps the orders entry in the right-hand menu, then waits for the controller whose
        // progress bar has gone, so callers read loaded content rather than the loading state.
        tapText(app.start().findViewById(R.id.right_items_list), app.context.getString(R.string.menu_orders));
        return app.top(OrdersController.class, c -> c.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void ordersAreListedAndRefreshShowsANewOne() throws Exception {
        app.signIn();
        OrdersController orders = openOrders();
        assertTrue(showsText(orders.getView(), "ZAMÓWIENIE: 900"));
        assertTrue(showsText(orders.getView(), "Punkt Centrum"));
        assertEquals(1, orders.recyclerView.getAdapter().getItemCount());

        JsonObject order = new JsonObject();
        // The order carries the token the signed-in session holds, so it lands on the same account
        // the open screen lists.
        order.addProperty("token", UserSessionStore.getInstance(app.context).getUserToken(app.context));
        order.addProperty("id_product", 2);
        order.addProperty("id_distributor", 2);
        order.addProperty("quantity", 1);
        app.api.sendOrder(order).execute();
        // The refresh listener is invoked directly instead of a pull gesture; the reload finishes
        // asynchronously, so the row count is polled rather than asserted at once.
        new OrdersRefreshListener(orders).onRefresh();
        waitUntil(() -> orders.recyclerView.getAdapter().getItemCount() == 2);
    }

    @Test
    public void newAccountSeesThePlaceholderAndARejectedSessionTheServerError() throws Exception {
        JsonObject account = new JsonObject();
        account.addProperty("email", "nowy@example.com");
        account.addProperty("password", "Nowe123!");
        app.api.registerWithEmail(account).execute();
        app.signIn("nowy@example.com", "Nowe123!");
        OrdersController orders = openOrders();
        assertEquals(app.context.getString(R.string.orders_placeholder), ((TextView) orders.viewSwitcher.getCurrentView()).getText().toString());

        // The session token is overwritten after the screen has loaded, so only the refresh below
        // uses it.
        UserSessionStore.getInstance(app.context).saveUserToken("expired", app.context);
        new OrdersRefreshListener(orders).onRefresh();
        assertEquals(app.context.getString(R.string.api_teapot_response), dialogText());
    }
}
