/*
 * Gson type token capturing Collection<PlaceListItem> for deserialization; it also keeps the view
 * state passed to it.
 */
package pl.belrador.app.controllers.details;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;

class ListItemsTypeToken extends TypeToken<Collection<PlaceListItem>> {

    final ListViewState viewState;

    ListItemsTypeToken(ListViewState viewState) {
        this.viewState = viewState;
    }
}
