/*
 * Connects the controller's list, switcher and next button to views in the inflated layout by id,
 * and releases them on unbind. Any missing or mistyped view throws with the field's name in the
 * message.
 */
package pl.belrador.app.controllers.planner.list;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class PlannerListController_ViewBinding implements Unbinder {
  private PlannerListController target;

  public PlannerListController_ViewBinding(PlannerListController target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.planner_next_btn, "field 'nextBtn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    PlannerListController target = this.target;
    // A second unbind throws instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the controller's references to the old view hierarchy.
    target.recyclerView = null;
    target.viewSwitcher = null;
    target.nextBtn = null;
  }
}
