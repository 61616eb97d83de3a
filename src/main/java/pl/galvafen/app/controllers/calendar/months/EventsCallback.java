/*
 * Handles the result of the request started by CalendarPresenter.loadEvents, carrying the
 * start-day key and millisecond range so it can cache the response or read local storage instead.
 */
package pl.galvafen.app.controllers.calendar.months;

import android.util.Log;

import j.Call;
import j.Callback;
import j.Response;

import java.util.ArrayList;
import java.util.List;

import pl.galvafen.app.controllers.calendar.months.model.EventItem;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

class EventsCallback implements Callback<List<EventItem>> {
  final CalendarPresenter presenter;

  final CalendarView2 view;

  /**
   * yyyy-MM-dd start day of the request, used as the cache key.
   */
  final String dateKey;

  final long startMillis;

  final long endMillis;

  EventsCallback(CalendarPresenter presenter, CalendarView2 view, String dateKey, long startMillis,
      long endMillis) {
    this.presenter = presenter;
    this.view = view;
    this.dateKey = dateKey;
    this.startMillis = startMillis;
    this.endMillis = endMillis;
  }

  @Override
  public void onFailure(Call<List<EventItem>> call,
      Throwable throwable) {
    Log.e("Error", "failure");
    view.hideProgress();
    // fall back to the events stored locally
    presenter.loadEventsFromDb(startMillis, endMillis);
  }

  @Override
  public void onResponse(Call<List<EventItem>> call,
      Response<List<EventItem>> response) {
    // The body is stored before the status is checked, so both branches update the view from it.
    presenter.setEvents(response.a());
    // The result is cached only when the status is 200 and SessionManager.handleErrorCode also
    // returns true; otherwise a toast follows. A copy is cached so that later in-place filtering
    // of events leaves the entry intact.
    if (response.b() == 200
        && SessionManager.handleErrorCode(response.b(), view.getContext())) {
      presenter.updateView();
      presenter.getEventsByDate().put(dateKey, new ArrayList<>(presenter.events));
    } else {
      presenter.updateView();
      view.makeToast(view.getContext()
          .getString(R.string.abc_searchview_description_submit));
    }
  }
}
