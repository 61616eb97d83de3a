/*
 * Fills NestedController's view fields from an inflated layout and clears them again.
 * ButterKnife.bind in onCreateView finds this class by the controller's name. The constructor
 * looks up each view by id and checks its type. unbind nulls the fields once; a second call
 * throws, because target is already cleared.
 */
package pl.belrador.app.controllers.nested.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class NestedController_ViewBinding implements Unbinder {
  private NestedController target;

  public NestedController_ViewBinding(NestedController target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.container = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'container'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NestedController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.viewSwitcher = null;
    target.progressBar = null;
  }
}
