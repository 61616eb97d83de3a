/*
 * Finds the list controller's four views in the inflated layout, assigns them to its fields and
 * clears them again on unbind. Every lookup is required, so a layout missing any of the ids fails
 * at bind time instead of leaving a null field.
 */
package pl.galvafen.app.controllers.news.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class NewsController_ViewBinding implements Unbinder {
  private NewsController target;

  public NewsController_ViewBinding(NewsController target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.menu_item_14_linear_selector, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.title_dialog, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.coupon_color_container, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewsController target = this.target;
    // Unbinding twice throws, because the first unbind clears the target. Clearing the fields
    // drops the controller's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.viewSwitcher = null;
    target.progressBar = null;
  }
}
