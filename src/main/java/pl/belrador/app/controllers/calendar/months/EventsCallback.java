/*
 * Handles the reply to one calendar request that MonthPresenter.loadEvents enqueues. It keeps the
 * range and its cache key, so a good reply is cached under that key and a network failure reloads
 * the same range from the local database.
 */
package pl.belrador.app.controllers.calendar.months;

import android.util.Log;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.controllers.calendar.months.model.CalendarEvent;
import pl.belrador.app.utils.UserSessionStore;

class EventsCallback implements Callback<List<CalendarEvent>> {

    final String dateKey;
    final long startMillis;
    final long endMillis;
    final MonthPresenter presenter;
    final CalendarMonthView view;

    EventsCallback(MonthPresenter presenter, CalendarMonthView view, String dateKey, long startMillis, long endMillis) {
        this.presenter = presenter;
        this.view = view;
        this.dateKey = dateKey;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public void onFailure(Call<List<CalendarEvent>> call, Throwable t) {
        Log.e("Error", "failure");
        view.hideLoading();
        // The same millisecond bounds are passed on, and loadEventsFromDb turns them into seconds
        // for its query.
        presenter.loadEventsFromDb(startMillis, endMillis) ;
    }

    @Override
    public void onResponse(Call<List<CalendarEvent>> call, Response<List<CalendarEvent>> response) {
        // The body becomes the presenter's events before the status is checked. Retrofit gives a
        // null body for non-2xx replies, so the else branch then shows the empty state.
        presenter.setEvents(response.body());

        // Because && stops at the first false operand, handleHttpStatus is only consulted when the
        // code is 200.
        if(response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), view.getContext())) {
            presenter.updateViewState();
            // A copy is cached because filterByDate clears and refills the events list in place,
            // which would otherwise also empty this cache entry.
            presenter.getEventsByDate().put(dateKey, new ArrayList<>(presenter.getEvents()));
        } else {
            presenter.updateViewState();
            view.makeToast(view.getContext().getString(R.string.api_teapot_response));
        }
    }
}
