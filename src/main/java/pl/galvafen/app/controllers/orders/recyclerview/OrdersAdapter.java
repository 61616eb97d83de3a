/*
 * Adapts the orders presenter to a RecyclerView. The item count comes straight from the presenter,
 * and each new row is inflated from a layout and wrapped in an OrdersHolder that receives the
 * context and presenter.
 */
package pl.galvafen.app.controllers.orders.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.galvafen.app.controllers.base.base_list.ListAdapter;
import pl.galvafen.app.controllers.orders.OrdersPresenter;
import pl.galvafen.app.controllers.orders.model.Order;
import pl.belrador.app.R;

public class OrdersAdapter extends ListAdapter<OrdersHolder, Order, pl.galvafen.app.controllers.orders.OrdersView, OrdersPresenter> {

  public OrdersAdapter(OrdersPresenter itemPresenter, Context context) {
    super(itemPresenter, context);
  }

  @Override public int getItemCount() {
    // The count is whatever the presenter reports at call time.
    return presenter.getListSize();
  }

  @Override public OrdersHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row itself; the parent is still passed
    // so the root's layout params are resolved against it.
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_item_2, parent, false);
    return new OrdersHolder(v, context, presenter);
  }
}
