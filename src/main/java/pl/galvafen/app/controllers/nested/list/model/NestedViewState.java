/*
 * Keeps a NestedList and a scroll position as a Mosby restorable view state. It saves the list
 * into a Bundle as a JSON string and parses it back on restore. apply does nothing, so the view
 * has to read the state through the getters.
 */
package pl.galvafen.app.controllers.nested.list.model;

import android.os.Bundle;

import c.d.b.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import pl.galvafen.app.controllers.nested.list.NestedView;

public class NestedViewState implements RestorableViewState<NestedView> {

    private NestedList nestedList;
    private Integer position;

    public NestedViewState() {
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getPosition() {
        return position;
    }

    @Override
    public RestorableViewState<NestedView> restoreInstanceState(Bundle in) {
        // Gson rebuilds the list from the NESTED_ITEM string that saveInstanceState wrote.
        nestedList = new Gson().fromJson(in.getString("NESTED_ITEM"), NestedList.class);
        // position comes from the RV_POSITION key. When that key is absent, getString gives null
        // and Gson returns null for it, so position can come back null.
        position = new Gson().fromJson(in.getString("RV_POSITION"), Integer.class);
        return this;
    }

    @Override
    public void saveInstanceState(Bundle out) {
        out.putString("NESTED_ITEM", new Gson().toJson(nestedList));
    }

    @Override
    public void apply(NestedView view, boolean retained) {

    }

    public NestedList getNestedList() {
        return nestedList;
    }

    public void setNestedList(NestedList nestedList) {
        this.nestedList = nestedList;
    }

}
