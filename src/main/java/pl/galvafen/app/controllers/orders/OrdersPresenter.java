/*
 * Loads orders through ApiService and fills list rows from them. refresh2 calls fetchOrders, which
 * empties items, disables swipe refresh and enqueues the request. OrdersCallback later replaces
 * items and calls refresh. bindItem reads items by position, so positions must match the current
 * list.
 */
package pl.galvafen.app.controllers.orders;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import pl.galvafen.app.controllers.base.base_list.ListPresenter;
import pl.galvafen.app.controllers.orders.model.Order;
import pl.galvafen.app.controllers.orders.recyclerview.OrderItemView;
import pl.galvafen.app.utils.SessionManager;
import app.api.ApiService;

public class OrdersPresenter extends ListPresenter<OrdersView, Order, OrderItemView> {


    public OrdersPresenter(List<Order> objects, ApiService apiService) {
        super(objects, apiService);
    }

    /**
     * Fetches the orders again.
     */
    public void refresh2() {
        fetchOrders();
    }

    @Override
    public void bindItem(int position, OrderItemView item) {
        // With no view attached nothing is bound, and the row keeps its old contents.
        ifViewAttached(view -> {
            Order order = items.get(position);
            item.setTitle(order.getName());
            item.setPlace(order.getPlace());
            // A null id throws NullPointerException here.
            item.setAmount(order.getQuantity() == null ? "" : order.getQuantity().toString());
            item.setOrderId(order.getId().toString());
            item.setStatusIcon(order.getStatus());
        });
    }

    private void fetchOrders() {
        ifViewAttached(view2 -> {
            // Because items is cleared first, the list stays empty until OrdersCallback sets the
            // new items.
            items.clear();
            view2.disableSwipeRefresh();
            JsonObject postData = new JsonObject();
            // The request body has the form {"token": <session token>}.
            postData.add("token", (new Gson().toJsonTree(SessionManager.getInstance(view2.getContext()).getUserToken(view2.getContext()))));
            dataSource.listOrders(postData).enqueue(new OrdersCallback(this,view2));
        });

    }
}
