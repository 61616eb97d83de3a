/*
 * Handles the result of the orders request for OrdersPresenter. On success it stores the response
 * body as the presenter's items and rebuilds the view, and on any other outcome it shows a
 * placeholder and hides the loader.
 */
package pl.belrador.app.controllers.orders;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.controllers.orders.model.Order;
import pl.belrador.app.utils.UserSessionStore;

class OrdersResponseCallback implements Callback<List<Order>>
{
    final OrdersPresenter presenter;
    final OrdersView view;

    OrdersResponseCallback(OrdersPresenter presenter, OrdersView view)
    {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<List<Order>> call, Throwable t)
    {
        view.showPlaceholder();
        view.hideLoading();
    }

    @Override
    public void onResponse(Call<List<Order>> call, Response<List<Order>> response)
    {
       // A null context means the view is no longer usable, so the response is dropped without
       // touching the view.
       if (view.getContext() == null)
       {
           return;
       }

       // Both conditions must hold: the code must be 200 and handleHttpStatus must accept it. A
       // 404, for example, always goes to the toast branch.
       if (response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), view.getContext()))
       {
           presenter.items = response.body();
           presenter.setupView();
       }
       else
       {
           view.makeToast(view.getContext().getString(R.string.api_teapot_response));
           view.showPlaceholder();
           view.hideLoading();
       }

    }
}
