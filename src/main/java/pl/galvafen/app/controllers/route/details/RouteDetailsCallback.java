/*
 * Carries the reply of RouteDetailsPresenter.fetchData back into that presenter. A failed call
 * switches to the stored offline route. A response stores its value on the presenter and then
 * either shows the route or shows a toast.
 */
package pl.galvafen.app.controllers.route.details;

import android.util.Log;

import j.Call;
import j.Callback;
import j.Response;

import pl.galvafen.app.controllers.geo.ItemDetails;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

/**
 * Handles the route details response and falls back to offline data on failure.
 */
class RouteDetailsCallback implements Callback<ItemDetails>{
  final RouteDetailsPresenter presenter;
  final RouteDetailsView view;

  RouteDetailsCallback(RouteDetailsPresenter presenter, RouteDetailsView view) {
    this.presenter = presenter;
    this.view = view;
  }

  @Override
  public void onFailure(Call<ItemDetails> call, Throwable t) {
    Log.e("Error", "failure");
    this.presenter.loadOfflineRoute();
  }

  @Override
  public void onResponse(
      Call<ItemDetails> call, Response<ItemDetails> response) {
    // The value is stored before the check, so it replaces the previous route even when the toast
    // branch is taken.
    presenter.route = response.a();

    // The route is shown only when b() is 200 and SessionManager.handleErrorCode also returns true
    // for it.
    if (response.b() == 200 && SessionManager.handleErrorCode(response.b(), this.view.getContext())) {
      presenter.showRoute();
    } else {
      presenter.ifViewAttached(v -> v.makeToast(v.getContext().getString(R.string.abc_searchview_description_submit)));
    }

    // This runs after either branch, so loading is hidden in both cases.
    presenter.ifViewAttached(RouteDetailsView::hideLoading);
  }
}
