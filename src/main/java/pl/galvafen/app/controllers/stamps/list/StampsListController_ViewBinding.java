/*
 * Fills the four view fields of StampsListController from the inflated layout and clears them
 * again. The constructor looks up each id with Utils.findRequiredViewAsType, which throws when a
 * view is missing or has another type. unbind nulls the same fields and forgets the target, so a
 * second unbind throws IllegalStateException.
 */
package pl.galvafen.app.controllers.stamps.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class StampsListController_ViewBinding implements Unbinder {
  private StampsListController target;

  public StampsListController_ViewBinding(StampsListController target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.menu_item_14_linear_selector, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.title_dialog, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_container, "field 'viewSwitcher'", ViewSwitcher.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.reset_password_image, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    StampsListController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail straight away.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.viewSwitcher = null;
    target.progressBar = null;
  }
}
