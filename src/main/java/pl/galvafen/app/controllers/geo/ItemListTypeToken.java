/*
 * Subclass whose superclass has the concrete type argument Collection<RouteListItem>. Its
 * getType() result lets RouteListViewState read back a stored list with that element type.
 */
package pl.galvafen.app.controllers.geo;

import c.d.b.c.a_2;

import java.util.Collection;

class ItemListTypeToken extends a_2<Collection<RouteListItem>> {

    final RouteListViewState owner;

    ItemListTypeToken(RouteListViewState owner) {
        this.owner = owner;
    }
}
