/*
 * Base RecyclerView adapter that hands every row binding to the presenter by passing the row index
 * and holder to bindItem. Concrete subclasses must still create holders and report the item count.
 */
package pl.galvafen.app.controllers.base.base_list;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/***
 * przykładowy adapter, który będzie podstawą dla innych klas
 */
public abstract class ListAdapter<
        T extends BaseHolder,
        M extends ListItem,
        Z extends BaseListView,
        P extends ListPresenter>
        extends RecyclerView.Adapter<T> {

    protected final P presenter;
    protected Context context;

    public ListAdapter(P presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(T holder, int i) {
        presenter.bindItem(i, holder);
    }
}
