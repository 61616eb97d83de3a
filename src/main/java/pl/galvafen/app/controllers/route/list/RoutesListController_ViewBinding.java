/*
 * Connects the four view fields of RoutesListController to views found by id in the inflated
 * layout, and clears them on unbind. The constructor runs from ButterKnife.bind in onCreateView.
 * Each lookup is required, so a missing id or a view of another type fails there instead of
 * leaving a null field.
 */
package pl.galvafen.app.controllers.route.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class RoutesListController_ViewBinding implements Unbinder {
  private RoutesListController target;

  public RoutesListController_ViewBinding(
      RoutesListController target, View source) {
    this.target = target;

    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.menu_item_1_linear_selector, "field 'recyclerView'",
            RecyclerView.class);
    target.swipeRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.title_dialog, "field 'swipeRefreshLayout'",
            SwipeRefreshLayout.class);
    target.viewSwitcher =
        Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'",
            ViewSwitcher.class);
    target.progressBar =
        Utils.findRequiredViewAsType(source, R.id.coupon_color_container, "field 'progressBar'",
                ProgressBar.class);
  }

  @Override
  public void unbind() {
    RoutesListController target = this.target;
    // target is nulled before the fields are cleared, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.viewSwitcher = null;
    target.progressBar = null;
  }
}
