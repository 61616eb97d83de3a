/*
 * Copies five views from an inflated layout into TransactionsController fields by resource id, and
 * nulls them again on unbind. Utils.findRequiredViewAsType throws IllegalStateException when a
 * view is missing or has another type, so the layout must contain all five.
 */
package pl.belrador.app.controllers.transactions;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public final class TransactionsController_ViewBinding implements Unbinder {
  private TransactionsController target;

  public TransactionsController_ViewBinding(TransactionsController target, View source) {
    this.target = target;

    // The RecyclerView is looked up under the id listView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.userPoints = Utils.findRequiredViewAsType(source, R.id.user_points, "field 'userPoints'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second unbind call fails the null check
    // instead of touching the controller again.
    TransactionsController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.viewSwitcher = null;
    target.progressBar = null;
    target.userPoints = null;
  }
}
