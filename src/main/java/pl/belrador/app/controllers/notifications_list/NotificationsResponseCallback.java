package pl.belrador.app.controllers.notifications_list;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.belrador.app.R;
import pl.belrador.app.controllers.notifications_list.model.NotificationPage;
import pl.belrador.app.utils.UserSessionStore;

class NotificationsResponseCallback implements Callback<NotificationPage> {
    final NotificationsPresenter presenter;
    final NotificationsView view;

    NotificationsResponseCallback(NotificationsPresenter presenter, NotificationsView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<NotificationPage> call, Throwable t) {
        Log.e("Error", "failure");
        // The page can be asked for again on the next scroll to the end.
        presenter.onLoadFailed();
    }

    @Override
    public void onResponse(Call<NotificationPage> call, Response<NotificationPage> response) {
        // The screen was left before the reply came, so there is nothing to show it on.
        if (view.getContext() == null) {
            return;
        }
        // Only a 200 reply replaces the last page, so a failed one leaves what hasMore reports.
        if (response.code() == 200) presenter.response = response.body();
        // Only a 200 that the session store accepts counts as success; every other code shows the
        // same toast and leaves the page number unchanged.
        if (response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), view.getContext())) {
            // The page advances only after success, so the next fetch asks for the following page,
            // for example 1 then 2.
            presenter.page += 1;
            presenter.onDataLoaded();
        } else {
            view.makeToast(view.getContext().getString(R.string.api_teapot_response));
            presenter.onLoadFailed();
        }

    }
}
