package pl.galvafen.app.controllers.base.base_details;

import android.os.Bundle;

import c.d.b.p;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

public class DetailsViewState<M extends DetailsView, I extends DetailsItem> implements RestorableViewState<M> {

    private I item;
    private Class<I> itemClass;

    public DetailsViewState(Class<I> itemClass) {
        this.itemClass = itemClass;
    }

    /**
     * Left empty: the restored item is applied by
     * BaseDetailsController.onViewStateInstanceRestored, not here.
     */
    @Override
    public void apply(M view, boolean retained) {

    }


    public I getItem() {
        return item;
    }

    public Class<I> getItemClass() {
        return itemClass;
    }

    @Override
    public RestorableViewState<M> restoreInstanceState(Bundle in) {
        item = (I) new p().a(
                in.getString("ITEM_DETAILS")
                , getItemClass());
        return this;
    }

    @Override
    public void saveInstanceState(Bundle out) {
        out.putString("ITEM_DETAILS", new p().a(item));
    }

    public void setItem(I item) {
        this.item = item;
    }
}
