/*
 * Feeds the month list from MonthPresenter's shared events list, creating one EventHolder per row
 * and leaving all row content to the presenter.
 */
package pl.belrador.app.controllers.calendar.months.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pl.belrador.app.R;
import pl.belrador.app.controllers.calendar.months.MonthPresenter;

public class EventsAdapter extends RecyclerView.Adapter<EventHolder> {

    private final MonthPresenter presenter;
    private Context context;

    public EventsAdapter(MonthPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        // Positions below the count show events, and the extra last row is cleared. With 3 events
        // the count is 4 and position 3 is blanked; with none, the single row at position 0 is
        // blanked.
        if (position < presenter.getEventCount()) {
            presenter.bindEvent(position, holder, context);
        } else {
            presenter.clearEvent(holder);
        }
    }

    // One extra, empty row after the events
    @Override
    public int getItemCount() {
        return presenter.getEventCount() + 1;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.event_item, parent, false);
        // The holder gets the adapter's context rather than the parent's; EventHolder casts this
        // context to MainActivity.
        return new EventHolder(view, context, presenter);
    }

}
