/*
 * Restorable Mosby view state for the place list. It holds the list items and a scroll position.
 * Saving writes the items to the Bundle as JSON under "Item_LIST". Restoring parses that key back
 * into an ArrayList and reads the position as JSON from "RV_POSITION_QUIZ". apply leaves the view
 * unchanged.
 */
package pl.galvafen.app.controllers.places;

import android.os.Bundle;

import com.google.gson.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.galvafen.app.controllers.locals.list.LocalsListView;

/**
 * Implementacja stanu widoku wyświetlającego listę miejsc.
 */
public class PlaceListViewState implements RestorableViewState<LocalsListView> {

    private Integer position;
    private List<PlaceListItem> items;

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getPosition() {
        // A position that was never set or was missing from the Bundle reads as 0.
        return position == null ? 0 : position;
    }

    @Override
    public void apply(LocalsListView view, boolean retained) {

    }

    @Override
    public RestorableViewState<LocalsListView> restoreInstanceState(Bundle in) {
        // Built through a TypeToken subclass, so the element type survives erasure and Gson
        // creates PlaceListItem objects.
        Type itemsType = new PlaceListTypeToken(this).getType();
        Collection<PlaceListItem> itemCollection = new Gson().fromJson(in.getString("Item_LIST"), itemsType);
        // Gson returns null for a missing key, and items stays null in that case instead of
        // becoming an empty list.
        items = itemCollection == null ? null : new ArrayList<>(itemCollection);
        position = new Gson().fromJson(in.getString("RV_POSITION_QUIZ"), Integer.class);
        // Returns this same instance, now holding the restored values.
        return this;
    }

    @Override
    public void saveInstanceState(Bundle out) {
        // A null items list is written as the JSON text "null", which restores back to null.
        out.putString("Item_LIST", new Gson().toJson(items));
    }

    public List<PlaceListItem> getItems() {
        return items;
    }

    public void setItems(List<PlaceListItem> items) {
        this.items = items;
    }
}
