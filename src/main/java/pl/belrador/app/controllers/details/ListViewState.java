/*
 * Keeps a list screen's place items and scroll position, saving the items into a Bundle as one
 * JSON string and parsing them back with Gson. Restoring gives null when no list was stored, and
 * otherwise this same object with its fields refilled. apply does nothing, so callers read the
 * restored state through the getters.
 */
package pl.belrador.app.controllers.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.belrador.app.controllers.locals.list.LocalsListView;

public class ListViewState implements RestorableViewState<LocalsListView> {

    private List<PlaceListItem> items;
    private Integer position;

    public void setPosition(Integer position) {
        this.position = position;
    }

    /**
     * Returns 0 when no position was set or none was restored, so callers get the first item as
     * the default index.
     */
    public Integer getPosition() {
        if (position == null) {
            return 0;
        } else return this.position;
    }

    @Nullable
    @Override
    public RestorableViewState<LocalsListView> restoreInstanceState(Bundle bundle) {
        // The token carries the generic Collection<PlaceListItem> type, which a class literal
        // cannot, so Gson builds PlaceListItem objects rather than maps.
        ListItemsTypeToken vt = new ListItemsTypeToken(this);
        Type listType = vt.getType();
        // Reads the key written by saveInstanceState; an absent key gives a null collection, and
        // nothing is restored then.
        Collection<PlaceListItem> item = new Gson().fromJson(bundle.getString("Item_LIST"), listType);
        if (item == null) {
            return null;
        }
        // Copied into an ArrayList because the field is a List while Gson only promises some
        // Collection.
        items = new ArrayList<>(item);
        position = new Gson().fromJson(bundle.getString("RV_POSITION_QUIZ"), Integer.class);
        return this;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {
        // A null items list becomes the JSON text null, which restoring parses back to null, so
        // that bundle restores nothing.
        String item = new Gson().toJson(items);
        bundle.putString("Item_LIST", item);
    }

    @Override
    public void apply(LocalsListView view, boolean retained) {

    }

    public List<PlaceListItem> getItems() {
        return items;
    }

    public void setItems(List<PlaceListItem> items) {
        this.items = items;
    }
}
