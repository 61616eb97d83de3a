/*
 * Fills RoutesListController's four view fields from the inflated layout and clears them again on
 * unbind. Each lookup fails if the id is missing or the view has the wrong type.
 */
package pl.belrador.app.controllers.route.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class RoutesListController_ViewBinding implements Unbinder {
  private RoutesListController target;

  @UiThread
  public RoutesListController_ViewBinding(RoutesListController target, View source) {
    this.target = target;

    // The quoted field name only appears in the error that ButterKnife raises when the view cannot
    // be found.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutesListController target = this.target;
    // A second unbind throws instead of silently doing nothing, because target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.viewSwitcher = null;
    target.progressBar = null;
  }
}
