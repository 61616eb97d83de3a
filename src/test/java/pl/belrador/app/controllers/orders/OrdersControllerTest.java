package pl.belrador.app.controllers.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.controllers.ContentScreens.dialogText;
import static pl.belrador.app.controllers.ContentScreens.showsText;
import static pl.belrador.app.controllers.ContentScreens.tapText;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;

import android.app.Application;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api2.ApiClient;
import app.api2.ApiService;
import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.activities.main.MainActivityTest;
import pl.belrador.app.utils.UserSessionStore;

/** J29: the user's orders from the account panel (order/list), pull to refresh, placeholder and errors. */
@RunWith(RobolectricTestRunner.class)
public class OrdersControllerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        MainActivityTest.storeConfig("K");
    }

    private OrdersController openOrders() {
        MainActivity activity = MainActivityTest.start();
        tapText(activity.findViewById(R.id.right_items_list), app.getString(R.string.menu_orders));
        return waitForTop(activity, OrdersController.class, c -> c.progressBar.getVisibility() == View.GONE
                || dialogText() != null);
    }

    @Test
    public void ordersAreListedAndRefreshShowsANewOne() throws Exception {
        MainActivityTest.signIn();
        OrdersController orders = openOrders();
        assertTrue(showsText(orders.getView(), "ZAMÓWIENIE: 900"));
        assertTrue(showsText(orders.getView(), "Punkt Centrum"));
        assertEquals(1, orders.recyclerView.getAdapter().getItemCount());

        JsonObject order = new JsonObject();
        order.addProperty("token", UserSessionStore.getInstance(app).getUserToken(app));
        order.addProperty("id_product", 2);
        order.addProperty("id_distributor", 2);
        order.addProperty("quantity", 1);
        ApiClient.createService(ApiService.class).sendOrder(order).execute();
        new OrdersRefreshListener(orders).onRefresh();
        TestSupport.waitUntil(() -> orders.recyclerView.getAdapter().getItemCount() == 2);
    }

    @Test
    public void newAccountSeesThePlaceholderAndARejectedSessionTheServerError() throws Exception {
        ApiService api = ApiClient.createService(ApiService.class);
        JsonObject account = new JsonObject();
        account.addProperty("email", "nowy@example.com");
        account.addProperty("password", "Nowe123!");
        api.registerWithEmail(account).execute();
        UserSessionStore.getInstance(app).saveUserToken(api.loginWithEmail(account).execute().body().getToken(), app);
        OrdersController orders = openOrders();
        assertEquals(app.getString(R.string.orders_placeholder),
                ((android.widget.TextView) orders.viewSwitcher.getCurrentView()).getText().toString());

        UserSessionStore.getInstance(app).saveUserToken("expired", app);
        new OrdersRefreshListener(orders).onRefresh();
        TestSupport.waitUntil(() -> app.getString(R.string.api_teapot_response).equals(dialogText()));
    }
}
