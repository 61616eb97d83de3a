/*
 * Shared list state: the items, the data source and a saved scroll position. The helpers that call
 * into the view run only while a view is attached, so calls made after detach do nothing.
 */
package pl.belrador.app.controllers.base.base_list;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.List;

public abstract class BaseListPresenter<T extends BaseListView, M extends ListItem, R extends HolderView> extends MvpBasePresenter<T> {


    /**
     * -1 means no scroll position has been saved yet.
     */
    protected int lastRecyclerPosition = -1;

    protected app.api2.ApiService dataSource;

    public List<M> items;


    public BaseListPresenter(List<M> items, app.api2.ApiService dataSource) {
        this.items = items;
        this.dataSource = dataSource;
    }


    public void setupView() {
        ifViewAttached(view -> {
            // Loading is hidden before the recycler is set up, so the list appears once the
            // loading state is gone.
            view.hideLoading();
            view.setupRecyclerView();
        });
    }


    public int getListSize() {
        // A null list counts as zero, so the size can be queried before any items are loaded.
        return items == null ? 0 : items.size();
    }


    /**
     * Called by the adapter for each visible row, with the holder's position.
     */
    public abstract void bindItem(int position, R holder);


    public void saveRecycler() {
        ifViewAttached(view -> {
            view.saveRecyclerPosition();
        });

    }


    public List<M> getItems() {
        return items;
    }

    public void setItems(List<M> items) {
        this.items = items;
    }


}
