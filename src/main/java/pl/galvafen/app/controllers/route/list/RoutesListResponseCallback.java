/*
 * Receives the route list reply for RoutesListPresenter.reloadRoutes. A failed call falls back to
 * offline data. An accepted response replaces routeData and items and refreshes the list, and
 * anything else shows a toast.
 */
package pl.galvafen.app.controllers.route.list;

import j.Call;
import j.Callback;
import j.Response;

import pl.galvafen.app.controllers.geo.RouteListContent;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

class RoutesListResponseCallback implements Callback<RouteListContent> {

  final RoutesListPresenter presenter;

  final RoutesListView view;
  RoutesListResponseCallback(RoutesListPresenter presenter, RoutesListView view) {
    this.presenter = presenter;
    this.view = view;
  }

  @Override
  public void onFailure(Call<RouteListContent> call, Throwable t) {
    presenter.loadOfflineRoutes();
  }

  @Override
  public void onResponse(Call<RouteListContent> call, Response<RouteListContent> response) {
    // Accepted only when b() is 200 and SessionManager.handleErrorCode returns true for it.
    if (response.b() == 200 && SessionManager.handleErrorCode(response.b(), this.view.getContext())) {
      presenter.routeData = response.a();
      presenter.items = presenter.routeData.getItems();
      presenter.refresh();
    } else {
      this.view.makeToast(this.view.getContext().getString(R.string.abc_searchview_description_submit));
    }
  }
}
