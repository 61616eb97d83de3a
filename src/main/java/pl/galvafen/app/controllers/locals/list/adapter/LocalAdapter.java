/*
 * Backs the locals RecyclerView. The item count is read from the presenter on each call. Every
 * holder inflates the same row layout and gets the adapter's presenter and context.
 */
package pl.galvafen.app.controllers.locals.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.galvafen.app.controllers.base.base_list.ListAdapter;
import pl.galvafen.app.controllers.locals.list.LocalsListPresenter;
import pl.galvafen.app.controllers.locals.list.LocalsListView;
import pl.galvafen.app.controllers.places.PlaceListItem;
import pl.belrador.app.R;

public class LocalAdapter extends ListAdapter<LocalViewHolder, PlaceListItem, LocalsListView, LocalsListPresenter> {

    public LocalAdapter(LocalsListPresenter presenter, Context context) {
        super(presenter, context);
    }

    @Override
    public int getItemCount() {
        return presenter.getListSize();
    }

    @Override
    public LocalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot is required, because RecyclerView attaches the returned
        // view itself and would fail if the parent already held it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_layout_schema_a, parent, false);
        return new LocalViewHolder(v, context, presenter);
    }
}
