/*
 * Adapts the history list for a RecyclerView: the row count comes from the presenter, and each row
 * is a HistoryHolder built on the history_item layout, with the presenter and context passed on to
 * it.
 */
package pl.belrador.app.controllers.user_history.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.belrador.app.R;
import pl.belrador.app.controllers.base.base_list.BaseAdapter;
import pl.belrador.app.controllers.user_history.HistoryPresenter;
import pl.belrador.app.controllers.user_history.HistoryView;
import pl.belrador.app.controllers.user_history.model.HistoryEntry;

public class HistoryAdapter extends BaseAdapter<HistoryHolder, HistoryEntry, HistoryView, HistoryPresenter> {


    public HistoryAdapter(HistoryPresenter presenter, Context context) {
        super(presenter, context);
    }

    @Override
    public int getItemCount() {
        // The presenter holds the data, so the count is read from it on every call.
        return presenter.getListSize();
    }


    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_item, parent, false);
        return new HistoryHolder(v, context, presenter);
    }


}
