/*
 * Keeps the routes list screen's items and scroll position across a save and restore. The items
 * are stored as a string under "Item_LIST" and the position under "RV_POSITION_QUIZ". On restore,
 * ItemListTypeToken supplies the element type so the list comes back as RouteListItem objects.
 * apply does nothing, so callers read the values through getItems and getPosition.
 */
package pl.galvafen.app.controllers.geo;

import android.os.Bundle;

import c.d.b.p;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.galvafen.app.controllers.route.list.RoutesListView;

public class RouteListViewState implements RestorableViewState<RoutesListView> {

    private Integer position;
    private List<RouteListItem> items = null;


    /**
     * A position that was never set or never restored reads as 0, so callers always get a usable
     * index.
     */
    public Integer getPosition() {
        if (position == null) {
            return 0;
        } else {
            return position;
        }
    }

    public List<RouteListItem> getItems() {
        return items;
    }

    @Override
    public void apply(RoutesListView view, boolean retained) {

    }

    @Override
    public RestorableViewState<RoutesListView> restoreInstanceState(Bundle in) {

        // A plain List class would lose the element type; the token carries
        // Collection<RouteListItem>, so the elements come back as RouteListItem.
        Type itemListTypeToken = new ItemListTypeToken(this).getType();
        Collection categories2 = (Collection) new p()
                .a(in.getString("Item_LIST"), itemListTypeToken);

        // If no list was stored the parsed result is null, and items is left null as well.
        items = categories2 == null ? null : new ArrayList<>(categories2);

        position = new p().a(in.getString("RV_POSITION_QUIZ"), Integer.class);


        return this;
    }

    @Override
    public void saveInstanceState(Bundle out) {
        // Both keys must match the ones read in restoreInstanceState.
        out.putString("Item_LIST", new p().a(items));
        out.putString("RV_POSITION_QUIZ", new p().a(position));
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setItems(List<RouteListItem> items) {
        this.items = items;
    }

}
