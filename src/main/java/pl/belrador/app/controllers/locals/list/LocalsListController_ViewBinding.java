/*
 * Wires LocalsListController's four view fields to views found by id in the inflated layout, and
 * sets them to null on unbind.
 */
package pl.belrador.app.controllers.locals.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class LocalsListController_ViewBinding implements Unbinder {
  private LocalsListController target;

  public LocalsListController_ViewBinding(LocalsListController target, View source) {
    this.target = target;

    // Required lookups throw an exception naming the field when the layout lacks the id, so
    // routes_list_controller must contain all four views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LocalsListController target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the controller's view fields are null, so calls such as showPlaceholder or
    // hideLoading must not run before the next bind.
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.viewSwitcher = null;
    target.progressBar = null;
  }
}
