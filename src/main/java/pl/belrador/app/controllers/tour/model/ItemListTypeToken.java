/*
 * Captures the generic type Collection<RouteItem> so that Gson can turn a stored JSON array into
 * RouteItem objects.
 */
package pl.belrador.app.controllers.tour.model;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;

class ItemListTypeToken extends TypeToken<Collection<RouteItem>> {
    final ItemListViewState owner;

    ItemListTypeToken(ItemListViewState owner) {
        this.owner = owner;
    }

}
