package pl.galvafen.app.controllers.notifications_list;

import android.util.Log;

import j.Call;
import j.Callback;
import j.Response;

import pl.galvafen.app.controllers.notifications_list.model.NotificationsPage;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

/**
 * Presenter callback
 */
class NotificationsCallback implements Callback<NotificationsPage> {

    /**
     * Notifications list presenter
     */
    final NotificationsPresenter presenter;

    /**
     * Notifications list view
     */
    final NotificationsView view;

    /**
     * Default constructor
     * @param presenter Notifications list presenter
     * @param view Notifications list view
     */
    NotificationsCallback(NotificationsPresenter presenter, NotificationsView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<NotificationsPage> call, Throwable throwable) {
        Log.e("Error", "failure");
        // The page can be asked for again on the next scroll to the end.
        presenter.onLoadFailed();
    }

    @Override
    public void onResponse(Call<NotificationsPage> call, Response<NotificationsPage> response) {
        // Only a 200 reply replaces the last page, so a failed one leaves what hasMore reports.
        if (response.code() == 200) presenter.response = response.body();
        // Both a 200 status and the session check must pass before the page advances.
        if(response.code() == 200 && SessionManager.handleErrorCode(response.code(), view.getContext())) {
            // Moves to the next page, so the next fetch asks for the following one.
            presenter.page++;
            presenter.updateView();
        } else {
            view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
            presenter.onLoadFailed();
        }
    }

}
