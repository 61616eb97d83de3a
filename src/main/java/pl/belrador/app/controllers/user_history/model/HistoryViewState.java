/*
 * Keeps the history list and its scroll position for a view state that is saved to and restored
 * from a Bundle. Saving writes the entries as one JSON string under "Item_LIST". Restoring reads
 * that string back through HistoryEntryListType and reads the position from "RV_POSITION_QUIZ".
 */
package pl.belrador.app.controllers.user_history.model;

import android.os.Bundle;

import com.google.gson.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.belrador.app.controllers.user_history.HistoryView;

public class HistoryViewState implements RestorableViewState<HistoryView> {
    private List<HistoryEntry> entries;
    private Integer position;

    public void setPosition(Integer position) {
        this.position = position;
    }

    /**
     * An unset position reads as 0. If "RV_POSITION_QUIZ" is absent, Gson returns null for the
     * null string, so the restored view starts at the top.
     */
    public Integer getPosition() {
        if (position == null) {
            return 0;
        } else {
            return position;
        }
    }

    @Override
    public RestorableViewState<HistoryView> restoreInstanceState(Bundle bundle) {
        Type type = new HistoryEntryListType(this).getType();
        Collection<HistoryEntry> experimentListType = (new Gson().fromJson(bundle.getString("Item_LIST"), type));
        // Copied into an ArrayList so later code gets a mutable List whatever collection Gson
        // built. If "Item_LIST" was absent, fromJson yields null and nothing is restored.
        if (experimentListType == null) {
            return null;
        }
        entries = new ArrayList<>(experimentListType);
        position = new Gson().fromJson(bundle.getString("RV_POSITION_QUIZ"), Integer.class);
        return this;
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        // If entries was never set, toJson writes the string "null", which a later restore parses
        // back to null.
        String entryListToGson = (new Gson().toJson(entries));
        bundle.putString("Item_LIST", entryListToGson);
    }

    @Override
    public void apply(HistoryView v, boolean retained) {

    }    public List<HistoryEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<HistoryEntry> entries) {
        this.entries = entries;
    }

}
