/*
 * Captures the generic type Collection<Order>, so Gson can rebuild the saved order list in
 * OrdersViewState.
 */
package pl.galvafen.app.controllers.orders.model;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;

class OrderListType extends TypeToken<Collection<Order>> {

    final OrdersViewState viewState;

    OrderListType(OrdersViewState viewState) {
        this.viewState = viewState;
    }
}
