/*
 * Handles the locals list response. A 200 that UserSessionStore.handleHttpStatus also accepts
 * replaces the presenter's items and triggers setupView. Any other status shows the generic error
 * dialog. A transport failure switches to the placeholder and hides the progress bar.
 */
package pl.belrador.app.controllers.locals.list;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.controllers.details.PlaceListItem;
import pl.belrador.app.utils.UserSessionStore;

class LocalsListCallback implements Callback<List<PlaceListItem>> {

    final LocalsListPresenter presenter;
    final LocalsListView view;

    LocalsListCallback(LocalsListPresenter presenter, LocalsListView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<List<PlaceListItem>> call, Throwable t) {
        view.showPlaceholder();
        view.hideLoading();
    }

    @Override
    public void onResponse(Call<List<PlaceListItem>> call, Response<List<PlaceListItem>> response) {
        // Both checks must pass. A false result from handleHttpStatus also leads to the error
        // dialog.
        if (response.code() == 200
                && UserSessionStore.handleHttpStatus(response.code(), view.getContext())) {

            presenter.items = response.body();
            presenter.setupView();
        } else {
            view.makeToast(view.getContext().getString(R.string.api_teapot_response));
        }
    }
}
