/*
 * Loads the signed-in user's orders and binds each one to a list row. refresh clears the items,
 * disables swipe refresh and sends the user token to fetchOrders, and OrdersResponseCallback then
 * replaces items and calls setupView. bindItem maps one Order onto its row holder.
 */
package pl.belrador.app.controllers.orders;

import com.google.gson.JsonObject;
import com.google.gson.Gson;

import java.util.List;

import app.api2.ApiService;
import pl.belrador.app.controllers.base.base_list.BaseListPresenter;
import pl.belrador.app.controllers.orders.model.Order;
import pl.belrador.app.controllers.orders.recyclerview.OrderItemView;
import pl.belrador.app.utils.UserSessionStore;

public class OrdersPresenter extends BaseListPresenter<OrdersView, Order, OrderItemView>
{
    public OrdersPresenter(List<Order> items, ApiService dataSource)
    {
        super(items, dataSource);
    }

    private void loadOrders()
    {
        ifViewAttached(view -> {
            // The items are cleared before the request is sent, so the list stays empty until the
            // callback supplies new data.
            items.clear();
            view.disableSwipeRefresh();
            JsonObject jsonBody = new JsonObject();
            // The request body is a JSON object of the form {"token": <token>}, with the token
            // serialized by Gson from the session store.
            jsonBody.add("token", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getUserToken(view.getContext())));

            this.dataSource.fetchOrders(jsonBody).enqueue(new OrdersResponseCallback(this, view));
        });
    }

    public void refresh() {
        loadOrders();
    }

    @Override
    public void bindItem(int position, OrderItemView holder)
    {
        ifViewAttached(view -> {
            Order order = items.get(position);
            holder.setTitle(order.getName());
            holder.showPlace(order.getPlace());
            // A null quantity is shown as an empty string.
            holder.showAmount(order.getQuantity() == null ? "" : order.getQuantity().toString());
            holder.showOrderId(order.getId().toString());
            holder.showStatus(order.getStatus());
        });
    }
}
