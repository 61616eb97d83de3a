/*
 * Handles the routes list reply. A 200 that the session store accepts replaces the presenter's
 * response and items and rebuilds the view; any other reply shows an error toast. A failed call
 * falls back to the offline catalog.
 */
package pl.belrador.app.controllers.route.list;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.belrador.app.R;
import pl.belrador.app.controllers.tour.model.RouteContent;
import pl.belrador.app.utils.UserSessionStore;

class RoutesResponseCallback implements Callback<RouteContent> {

    final RoutesListPresenter presenter;

    final RoutesListView view;

    RoutesResponseCallback(RoutesListPresenter presenter, RoutesListView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<RouteContent> call, Response<RouteContent> response) {
        // The screen was left before the reply came, so there is nothing to show it on.
        if (view.getContext() == null) {
            return;
        }

        // Both conditions must hold: the status must be 200 and UserSessionStore.handleHttpStatus
        // must return true.
        if (response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), view.getContext())) {

            presenter.response = response.body();
            // Points items at the response's own list, which keeps getListSize and bindItem
            // counting the same rows.
            presenter.items = presenter.response.getItems();
            presenter.setupView();

        } else {
            view.makeToast(view.getContext().getString(R.string.api_teapot_response));
        }
    }

    @Override
    public void onFailure(Call<RouteContent> call, Throwable t) {
        // Network errors fall back to the stored catalog, which shows the placeholder if none
        // exists.
        presenter.loadOfflineRoutes();
    }
}
