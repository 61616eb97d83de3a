/*
 * Subclasses TypeToken so getType() reports Collection<Order>, which lets Gson deserialize a whole
 * list of orders.
 */
package pl.belrador.app.controllers.orders.model;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;

class OrderListType extends TypeToken<Collection<Order>> {
    final OrderViewState viewState;

    OrderListType(OrderViewState viewState) {
        this.viewState = viewState;
    }
}
