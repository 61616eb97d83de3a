/*
 * Handles the Retrofit reply to the order request that OrdersPresenter starts. A good reply
 * replaces the presenter's items and refreshes the list; anything else shows a toast.
 */
package pl.galvafen.app.controllers.orders;

import java.util.List;

import pl.galvafen.app.controllers.orders.model.Order;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrdersCallback implements Callback<List<Order>> {

  final OrdersPresenter presenter;

  final OrdersView view;

  OrdersCallback(OrdersPresenter presenter, OrdersView view) {
    this.presenter = presenter;
    this.view = view;
  }

  @Override
  public void onFailure(Call<List<Order>> call, Throwable t) {
    // On a network or conversion failure, the items that fetchOrders cleared stay empty.
    view.showPlaceholder();
    view.showProgress();
  }

  @Override
  public void onResponse(Call<List<Order>> call, Response<List<Order>> response) {
    // Both the 200 status and a true result from handleErrorCode are required; for example, a 401
    // reply only shows the toast.
    if (response.code() == 200 && SessionManager.handleErrorCode(response.code(), view.getContext())) {
      presenter.items = response.body();
      presenter.refresh();
    } else {
      view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
    }
  }
}
