/*
 * RecyclerView adapter base that hands each bind call to the presenter, which fills the holder
 * through its HolderView methods; subclasses still create holders and report the item count.
 */
package pl.belrador.app.controllers.base.base_list;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter<T extends BaseHolder, M extends ListItem, Z extends BaseListView, P extends BaseListPresenter> extends RecyclerView.Adapter<T> {

    protected Context context;

    /**
     * The presenter is the single source of item data shared by every holder this adapter binds.
     */
    protected final P presenter;


    public BaseAdapter(P presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        presenter.bindItem(position, holder);
    }
}
