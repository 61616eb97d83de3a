/*
 * Feeds a RecyclerView of local places: the item count comes from the presenter, and each row is a
 * LocalItemHolder inflated from local_item. Each holder gets the adapter's presenter and context
 * so it can bind its row and open the details screen.
 */
package pl.belrador.app.controllers.locals.list.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.belrador.app.R;
import pl.belrador.app.controllers.base.base_list.BaseAdapter;
import pl.belrador.app.controllers.details.PlaceListItem;
import pl.belrador.app.controllers.locals.list.LocalsListPresenter;
import pl.belrador.app.controllers.locals.list.LocalsListView;

/**
 * Adapter class for locals list.
 */

public class LocalAdapter extends BaseAdapter<LocalItemHolder, PlaceListItem, LocalsListView, LocalsListPresenter> {

    public LocalAdapter(LocalsListPresenter presenter, Context context) {
        super(presenter, context);
    }

    @Override
    public int getItemCount() {
        return presenter.getListSize();
    }

    @Override
    public LocalItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.local_item, parent, false);
        return new LocalItemHolder(view, context, presenter);
    }
}
