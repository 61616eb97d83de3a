/*
 * Handles the result of the call that downloads calendar events. A 200 response that
 * SessionManager.handleErrorCode also accepts runs the presenter's realm calls with the body, then
 * passes the same list to loadCalendarMedia. Any other status, or a transport failure, shows the
 * abc_searchview_description_submit string as a toast.
 */
package pl.galvafen.app.controllers.offline;

import java.util.List;

import pl.galvafen.app.controllers.calendar.details.event.CalendarEvent;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CalendarDetailsCallback implements Callback<List<CalendarEvent>> {
    final OfflinePresenter controller;
    final OfflineView view;

    CalendarDetailsCallback(OfflinePresenter cont, OfflineView view) {
        controller = cont;
        this.view = view;
    }

    @Override
    public void onFailure(Call<List<CalendarEvent>> call, Throwable t) {
        view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));

    }

    @Override
    public void onResponse(Call<List<CalendarEvent>> call, Response<List<CalendarEvent>> response) {
        List<CalendarEvent> events = response.body();
        // Because && short-circuits, handleErrorCode is called only for a 200; a 404, for example,
        // skips it and goes straight to the toast.
        if (response.code() == 200 && SessionManager.handleErrorCode(response.code(), view.getContext())) {
            // Replace the stored events with the downloaded ones
            controller.realm.a();
            controller.realm.b(CalendarEvent.class).a().p();
            controller.realm.b(events);
            controller.realm.d();
            controller.loadCalendarMedia(events);
        } else {
            view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
        }
    }
}
