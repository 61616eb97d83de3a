/*
 * Keeps a history screen's list and scroll position across state saves. saveInstanceState writes
 * the items as JSON under "Item_LIST", and restoreInstanceState reads them back through a
 * HistoryListTypeToken, so Gson builds HistoryEntry objects rather than generic maps. apply does
 * nothing, so the caller must read getItems and getPosition itself.
 */
package pl.galvafen.app.controllers.user_history.model;

import android.os.Bundle;

import com.google.gson.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.galvafen.app.controllers.user_history.HistoryView;

public class HistoryViewState implements RestorableViewState<HistoryView> {

    private Integer position;
    private List<HistoryEntry> items;

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getPosition() {
        // A position that was never set, or that is absent from the bundle, reads as 0.
        return position == null ? 0 : position;
    }

    @Override
    public RestorableViewState<HistoryView> restoreInstanceState(Bundle bundle) {

        Type type = new HistoryListTypeToken(this).getType();
        Collection<HistoryEntry> col = new Gson().fromJson(bundle.getString("Item_LIST"), type);
        // Copied into an ArrayList so items is always a List, whatever collection Gson built. If
        // "Item_LIST" was absent, fromJson yields null and nothing is restored.
        if (col == null) {
            return null;
        }
        items = new ArrayList<>(col);

        // If "RV_POSITION_QUIZ" is missing, getString gives null, Gson returns null, and
        // getPosition then falls back to 0.
        position = new Gson().fromJson(bundle.getString("RV_POSITION_QUIZ"), Integer.class);

        return this;
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        // A null items list is written as the JSON text null, which restores to null and so makes
        // restoreInstanceState return null.
        String json = new Gson().toJson(items);
        bundle.putString("Item_LIST",json);
    }

    @Override
    public void apply(HistoryView view, boolean retained) {
    }

    public List<HistoryEntry> getItems() {
        return items;
    }

    public void setItems(List<HistoryEntry> items) {
        this.items = items;
    }
}
