/*
 * Keeps the orders screen's list and scroll position as a Mosby restorable view state. The list is
 * written to the bundle as JSON under "Item_LIST" and read back through OrderListType. Position is
 * read as JSON from "RV_POSITION_QUIZ" and defaults to 0 when unset.
 */
package pl.belrador.app.controllers.orders.model;

import android.os.Bundle;

import com.google.gson.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.belrador.app.controllers.orders.OrdersView;

public class OrderViewState implements RestorableViewState<OrdersView> {

    private List<Order> orders;
    private Integer position;

    public OrderViewState() {
    }

    public void setPosition(Integer position) {
        this.position = position;
    }


    public Integer getPosition() {

        // Null means no position was set or restored, so the list starts at the top.
        return position == null ? 0: position;
    }

    @Override
    public RestorableViewState<OrdersView> restoreInstanceState(Bundle in) {
        Type type = new OrderListType(this).getType();
        Collection<Order> myRequireOrderType = new Gson().fromJson(in.getString("Item_LIST"), type);
        // rebuild the list from the JSON stored in the bundle
        if (myRequireOrderType == null) {
            // Gson returns null for a null string, so a bundle without "Item_LIST" ends up here
            // and reports nothing to restore.
            return null;
        }
        orders = new ArrayList<>(myRequireOrderType);
        // A missing key gives null here, which getPosition then reads as 0.
        position = new Gson().fromJson(in.getString("RV_POSITION_QUIZ"), Integer.class);
        // Returns this, so callers get the restored state object.
        return this;
    }

    @Override
    public void saveInstanceState(Bundle out) {

        // When orders was never set, Gson writes "null", and a later restore returns null.
        out.putString("Item_LIST", new Gson().toJson(orders));
    }


    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    @Override
    public void apply(OrdersView view, boolean retained) {

    }

}
