/*
 * Builds RecyclerView rows for the order list. The presenter supplies the row count. Each row is
 * inflated from the order_item layout and wrapped in an OrdersHolder that shares the adapter's
 * context and presenter.
 */
package pl.belrador.app.controllers.orders.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.belrador.app.R;
import pl.belrador.app.controllers.base.base_list.BaseAdapter;
import pl.belrador.app.controllers.orders.OrdersPresenter;
import pl.belrador.app.controllers.orders.OrdersView;
import pl.belrador.app.controllers.orders.model.Order;

public class OrdersAdapter extends BaseAdapter<OrdersHolder, Order, OrdersView, OrdersPresenter> {
    public OrdersAdapter(OrdersPresenter presenter, Context context) {
        super(presenter, context);
    }

    @Override
    public int getItemCount() {
        // The count comes from the presenter, so the presenter must own the same list that the
        // rows bind from.
        return presenter.getListSize();
    }

    @Override
    public OrdersHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // still passed so layout params resolve.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_item, parent, false);
        return new OrdersHolder(v, context, presenter);
    }
}
