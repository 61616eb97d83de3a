/*
 * Keeps the route items and a list scroll position for the routes list view. The items are written
 * to a Bundle as JSON under "Item_LIST". Restoring reads them back through ItemListTypeToken into
 * a fresh ArrayList and reads the position from its own key.
 */
package pl.belrador.app.controllers.tour.model;

import android.os.Bundle;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.belrador.app.controllers.route.list.RoutesListView;

public class ItemListViewState implements RestorableViewState<RoutesListView> {

    private List<RouteItem> items;
    private Integer rvPosition;


    public Integer getRvPosition() {
        // A position that was never set, or was absent on restore, reads as 0, so callers can
        // scroll to it without a null check.
        return rvPosition == null ? 0 : rvPosition;
    }

    public List<RouteItem> getItems() {
        return items;
    }

    @Override
    public RestorableViewState<RoutesListView> restoreInstanceState(Bundle bundle) {
        Type type = new ItemListTypeToken(this).getType();

        // Gson returns null for a missing key or a stored null, so the addAll below is skipped then.
        final Collection<RouteItem> itemsTemp = new Gson().fromJson(bundle.getString("Item_LIST"), type);

        // A new list is made on every restore, so after restoring, items is an empty list rather
        // than null when nothing was stored.
        items = new ArrayList<>();

        if (itemsTemp != null) {
            items.addAll(itemsTemp);
        }
        // An absent key gives null here, which getRvPosition then reports as 0.
        rvPosition = new Gson().fromJson(bundle.getString("RV_POSITION_QUIZ"), Integer.class);
        return null;
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        bundle.putString("Item_LIST", new Gson().toJson(items));
    }

    public void setRvPosition(Integer rvPosition) {
        this.rvPosition = rvPosition;
    }

    public void setItems(List<RouteItem> items) {
        this.items = items;
    }

    @Override
    public void apply(RoutesListView view, boolean retainingInstance) {

    }


}
