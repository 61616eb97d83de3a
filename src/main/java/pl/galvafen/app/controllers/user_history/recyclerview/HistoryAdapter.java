/*
 * Binds history rows in a RecyclerView. The row count comes from the presenter's getListSize, and
 * every row, whatever its viewType, is inflated from layout_sticky_header_event and wrapped in a
 * HistoryHolder that shares the adapter's context and presenter.
 */
package pl.galvafen.app.controllers.user_history.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.galvafen.app.controllers.base.base_list.ListAdapter;
import pl.galvafen.app.controllers.user_history.HistoryPresenter;
import pl.galvafen.app.controllers.user_history.HistoryView;
import pl.galvafen.app.controllers.user_history.model.HistoryEntry;
import pl.belrador.app.R;

public class HistoryAdapter extends ListAdapter<HistoryHolder, HistoryEntry, HistoryView, HistoryPresenter> {

    public HistoryAdapter(HistoryPresenter presenter, Context context) {
        super(presenter, context);
    }

    @Override
    public int getItemCount() {
        return presenter.getListSize();
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent but not attached (false), because RecyclerView attaches
        // holder views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sticky_header_event, parent, false);
        return new HistoryHolder(view, context, presenter);
    }
}
