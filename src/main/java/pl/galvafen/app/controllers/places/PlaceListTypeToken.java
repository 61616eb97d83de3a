/*
 * Gson TypeToken for Collection<PlaceListItem>. Its getType() gives the full generic type Gson
 * needs to rebuild the list.
 */
package pl.galvafen.app.controllers.places;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;

class PlaceListTypeToken extends TypeToken<Collection<PlaceListItem>> {

    final PlaceListViewState viewState;

    PlaceListTypeToken(PlaceListViewState viewState) {
        this.viewState = viewState;
    }
}
