/*
 * Finds the list, refresh layout, view switcher and progress bar in the inflated news layout and
 * stores them on NewsController; unbind sets them back to null. Every lookup is required, so a
 * layout missing one of these ids fails at bind time instead of leaving a null field for later
 * calls such as hideProgressBar.
 */
package pl.belrador.app.controllers.news.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class NewsController_ViewBinding implements Unbinder {
  private NewsController target;

  @UiThread
  public NewsController_ViewBinding(NewsController target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewsController target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.viewSwitcher = null;
    target.progressBar = null;
  }
}
