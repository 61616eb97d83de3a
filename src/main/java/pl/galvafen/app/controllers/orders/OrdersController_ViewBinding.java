/*
 * Fills the list, swipe-refresh, view-switcher and progress-bar fields of OrdersController from
 * the given view, and clears them on unbind.
 */
package pl.galvafen.app.controllers.orders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public final class OrdersController_ViewBinding implements Unbinder {
  private OrdersController target;

  public OrdersController_ViewBinding(OrdersController target, View view) {
    this.target = target;

    // Each lookup throws if its id is missing or if the view found there has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.menu_item_14_linear_selector, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.title_dialog, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(view, R.id.view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.progressBar = Utils.findRequiredViewAsType(view, R.id.coupon_color_container, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    OrdersController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the null check and throws
    // instead of running twice.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.viewSwitcher = null;
    target.progressBar = null;
  }
}
