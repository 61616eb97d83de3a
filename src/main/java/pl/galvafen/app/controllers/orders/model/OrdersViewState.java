/*
 * Writes the orders list into a Bundle as JSON text under "Item_LIST" and rebuilds it from that
 * text on restore. On restore it also reads a scroll position from "RV_POSITION_QUIZ".
 */
package pl.galvafen.app.controllers.orders.model;

import android.os.Bundle;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.galvafen.app.controllers.orders.OrdersView;

public class OrdersViewState implements RestorableViewState<OrdersView> {

    private List<Order> orders;

    private Integer rvPosition;

    public void setRvPosition(Integer rvPosition) {
        this.rvPosition = rvPosition;
    }

    public Integer getRvPosition() {
        // Returns 0 when no position was set or restored, so callers can scroll without checking
        // for null.
        if (rvPosition == null) return 0;
        return rvPosition;
    }

    @Override
    public RestorableViewState<OrdersView> restoreInstanceState(Bundle inState) {
        // A TypeToken subclass supplies the parameterized type, which a plain class literal cannot
        // express.
        Type itemType = new OrderListType(this).getType();
        // A missing "Item_LIST" key or a saved null list makes Gson return null, which is kept as null.
        Collection<Order> restored = new Gson().fromJson(inState.getString("Item_LIST"), itemType);
        // Copying gives a mutable ArrayList, whatever kind of Collection Gson built.
        orders = restored == null ? null : new ArrayList<>(restored);
        // A missing key gives null here, which getRvPosition then reports as 0.
        rvPosition = new Gson().fromJson(inState.getString("RV_POSITION_QUIZ"), Integer.class);
        return null;
    }

    @Override
    public void apply(OrdersView view, boolean retained) {

    }

    @Override
    public void saveInstanceState(Bundle out) {
        // A null orders list is written as the JSON text null.
        out.putString("Item_LIST", new Gson().toJson(orders));
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }
}
