/*
 * Handles the route details request: stores the body on the presenter, shows the route on a 200
 * that the session store accepts, shows an error toast otherwise, and falls back to the offline
 * route when the call fails outright.
 */
package pl.belrador.app.controllers.route.details;

import android.content.Context;
import android.util.Log;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import pl.belrador.app.R;
import pl.belrador.app.controllers.tour.model.ItemDetails;
import pl.belrador.app.utils.UserSessionStore;

class RouteDetailsResponseCallback implements Callback<ItemDetails> {
    final RouteDetailsPresenter presenter;
    final RouteDetailsView view;

    RouteDetailsResponseCallback(RouteDetailsPresenter presenter, RouteDetailsView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<ItemDetails> call, Response<ItemDetails> response) {
        // Stored before the context check, so the details are kept even when the view has lost its
        // activity; on an error response the body is null.
        this.presenter.details = response.body();
        Context context = this.view.getContext();
        if (context == null) {
            return;
        }
        if (response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), this.view.getContext())) {
            this.presenter.showRoute();
        } else {
            this.view.makeToast(this.view.getContext().getString(R.string.api_teapot_response));
        }
        this.view.clearView();
    }

    @Override
    public void onFailure(Call<ItemDetails> call, Throwable t) {
        Log.e("Error", "failure");
        this.presenter.loadOfflineRoute();
    }
}
