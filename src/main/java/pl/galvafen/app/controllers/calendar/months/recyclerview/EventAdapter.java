/*
 * Shows the presenter's events in a RecyclerView and hands every row to the presenter, with one
 * blank row after them: three events give four rows, and position 3 is cleared rather than bound.
 */
package pl.galvafen.app.controllers.calendar.months.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import pl.galvafen.app.controllers.calendar.months.CalendarPresenter;
import pl.belrador.app.R;

public class EventAdapter extends RecyclerView.Adapter<EventHolder> {

    private final CalendarPresenter presenter;
    private Context context;

    public EventAdapter(CalendarPresenter calendarPresenter, Context context) {
        this.presenter = calendarPresenter;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(EventHolder item, int pos) {
        // A holder at or past the count may carry an earlier event's text, listener and icons,
        // which clearHolder removes.
        if (pos < presenter.getEventCount())
            presenter.bindEventItem(pos, item, context);
        else
            presenter.clearHolder(item);
    }

    // one extra empty row after the events
    @Override
    public int getItemCount() {
        return presenter.getEventCount() + 1;
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Each holder gets the adapter's context rather than the parent's, and EventHolder casts
        // that context to MainActivity.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.exhibition_more_item, viewGroup, false);
        return new EventHolder(view, context, presenter);
    }

}
