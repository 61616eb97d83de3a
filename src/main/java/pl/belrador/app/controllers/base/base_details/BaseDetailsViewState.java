/*
 * Keeps the loaded item across saved instance state by writing it as JSON to the bundle under a
 * single key and reading it back through the stored class.
 */
package pl.belrador.app.controllers.base.base_details;

import android.os.Bundle;

import com.google.gson.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

public class BaseDetailsViewState<M extends BaseDetailsView, I extends ItemDetails> implements RestorableViewState<M> {


    public BaseDetailsViewState(Class<I> itemClass) {
        this.itemClass = itemClass;
    }

    private I item;


    private Class<I> itemClass;


    public I getItem() {
        return item;
    }

    public Class<I> getItemClass() {
        return itemClass;
    }

    @Override
    public RestorableViewState<M> restoreInstanceState(Bundle bundle) {
        // If the key is absent, getString yields null and Gson returns null, so the controller
        // fetches the data again.
        String json = bundle.getString("ITEM_DETAILS");
        item = new Gson().fromJson(json, getItemClass());
        return null;
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        String json = new Gson().toJson(item);
        bundle.putString("ITEM_DETAILS", json);
    }


    @Override
    public void apply(M view, boolean retained) {
    }

    public void setItem(I item) {
        this.item = item;
    }

}
