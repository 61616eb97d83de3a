/*
 * Saves the nested list's data into a Bundle as a JSON string and reads it back, together with a
 * scroll position, when the view state is restored.
 */
package pl.belrador.app.controllers.nested.list.model;

import android.os.Bundle;

import com.google.gson.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import pl.belrador.app.controllers.nested.list.NestedView;

public class NestedViewState implements RestorableViewState<NestedView> {

    private NestedData nestedData;
    private Integer position;

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getPosition() {
        return position;
    }

    @Override
    public RestorableViewState<NestedView> restoreInstanceState(Bundle in) {
        // Gson returns null for a null JSON string, so a Bundle without these keys leaves
        // nestedData and position null rather than throwing.
        nestedData = new Gson().fromJson(in.getString("NESTED_ITEM"), NestedData.class);
        position = new Gson().fromJson(in.getString("RV_POSITION"), Integer.class);
        return this;
    }

    @Override
    public void saveInstanceState(Bundle out) {
        // Writes under the same key that restoreInstanceState reads. The whole NestedData graph is
        // serialised through its Gson field names.
        out.putString("NESTED_ITEM", new Gson().toJson(nestedData));
    }

    @Override
    public void apply(NestedView nestedView, boolean b) {

    }

    public NestedData getNestedData() {
        return nestedData;
    }

    public void setNestedData(NestedData nestedData) {
        this.nestedData = nestedData;
    }
}
