/*
 * Abstract Mosby presenter that holds the ApiService, the id of the entry to show and the loaded
 * item. Subclasses implement fetchData for a fresh load and restoreState to redisplay an item
 * passed in through setItem.
 */
package pl.galvafen.app.controllers.base.base_details;

import app.api.ApiService;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public abstract class DetailsPresenter<T extends DetailsView, I extends DetailsItem> extends MvpBasePresenter<T> {

    protected Integer    detailsId;
    protected ApiService interactor;
    /**
     * Read by the controller on detach and written before restoreState, so restoreState can rely
     * on it being set.
     */
    public  I        item;

    public I getItem() {
        return item;
    }

    public void setItem(I item) {
        this.item = item;
    }

    public DetailsPresenter(ApiService interactor, Integer detailsId) {
        this.interactor = interactor;
        this.detailsId = detailsId;
    }

    public abstract void fetchData();
    public abstract void restoreState();
}
