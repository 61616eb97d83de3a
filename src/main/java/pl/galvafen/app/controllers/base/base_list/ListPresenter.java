/*
 * Base list presenter holding the item list and the API service. Adapters delegate row binding to
 * bindItem, while refresh and saveRecycler act on the view only when one is attached.
 */
package pl.galvafen.app.controllers.base.base_list;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.api.ApiService;

import java.util.List;

/***
 * przykładowy Presenter, który będzie podstawą dla innych klas
 */
public abstract class ListPresenter<
        T extends BaseListView,
        M extends ListItem,
        R extends ListItemView>
        extends MvpBasePresenter<T> {

    public List<M> items;
    protected ApiService dataSource;
    protected int position = -1;

    public ListPresenter(List<M> items, ApiService dataSource) {
        this.items = items;
        this.dataSource = dataSource;
    }

    /**
     * Subclasses fill the given row view from the items at this position; the adapter calls this
     * from onBindViewHolder.
     */
    abstract public void bindItem(int position, R holder);

    public void refresh() {
        ifViewAttached(view -> {
            view.showProgress();
            view.setupRecyclerView();
        });
    }

    public int getListSize() {
        // A list that was never set counts as empty, so adapters report zero rows instead of
        // failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public void saveRecycler() {
        ifViewAttached(BaseListView::saveRecyclerPosition);
    }

    public List<M> getItems() {
        return items;
    }

    public void setItems(List<M> items) {
        this.items = items;
    }
}
