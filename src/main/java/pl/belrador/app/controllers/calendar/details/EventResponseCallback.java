/*
 * Handles the result of the event details request on behalf of EventPresenter, writing the
 * response straight into the presenter's item field.
 */
package pl.belrador.app.controllers.calendar.details;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.belrador.app.R;
import pl.belrador.app.controllers.calendar.details.model.EventDetail;
import pl.belrador.app.utils.UserSessionStore;

class EventResponseCallback implements Callback<EventDetail> {
    final EventPresenter presenter;
    final EventView view;

    EventResponseCallback(EventPresenter presenter, EventView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<EventDetail> call, Throwable t) {
        Log.e("Error", "failure");
        // On a network failure, the presenter shows the copy cached in Realm, if one exists.
        presenter.reloadFromDatabase();
    }

    @Override
    public void onResponse(Call<EventDetail> call, Response<EventDetail> response) {
        // The body is stored before the status check. Retrofit returns a null body for non-2xx
        // responses.
        presenter.item = response.body();
        // handleHttpStatus is consulted only for code 200. Any other code, including other 2xx
        // codes, shows the toast.
        if (response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), view.getContext()))
            presenter.refresh();
        else
            view.makeToast(view.getContext().getString(R.string.api_teapot_response));
    }

}
