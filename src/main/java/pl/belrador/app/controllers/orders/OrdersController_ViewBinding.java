/*
 * Binds the orders screen's list, swipe-refresh layout, view switcher and circular progress bar
 * into OrdersController fields, and sets them back to null on unbind.
 */
package pl.belrador.app.controllers.orders;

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

  public OrdersController_ViewBinding(OrdersController target, View source) {
    this.target = target;

    // The RecyclerView field comes from the id listView and the progress bar from
    // circle_progress_bar. The layout must provide exactly these ids with these view types, or
    // binding fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    OrdersController target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.viewSwitcher = null;
    target.progressBar = null;
  }
}
