/*
 * Retrofit callback for the event details request. A failed call falls back to the locally cached
 * event, and a response either shows the details or posts a toast.
 */
package pl.galvafen.app.controllers.calendar.details;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.galvafen.app.controllers.calendar.details.event.CalendarEvent;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

class EventCallback implements Callback<CalendarEvent> {

    final EventPresenter presenter;
    final EventView view;

    EventCallback(EventPresenter presenter, EventView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<CalendarEvent> call, Throwable t) {
        Log.e("Error", "failure");
        presenter.loadFromRealm();
    }

    @Override
    public void onResponse(Call<CalendarEvent> call, Response<CalendarEvent> response) {
        presenter.item = response.a();
        // Details are shown only when b() returns 200 and SessionManager.handleErrorCode also
        // accepts that code. Every other case shows the string resource as a toast.
        if (response.b() == 200 && SessionManager.handleErrorCode(response.b(), view.getContext())) {
            presenter.showDetails();
        } else {
            String msg = view.getContext().getString(R.string.abc_searchview_description_submit);
            view.makeToast(msg);
        }
    }
}
