/*
 * Binds the controller's list, view switcher and next button to views in the inflated layout by
 * id, and nulls them again on unbind. Every lookup is required, so a missing view or one of the
 * wrong type makes construction throw with the field name in the message.
 */
package pl.galvafen.app.controllers.planner.list;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class PlannerListController_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind clears it so that a repeated call can be detected.
   */
  private PlannerListController controller;

  public PlannerListController_ViewBinding(PlannerListController controller, View source) {
    this.controller = controller;

    controller.recyclerView = Utils.findRequiredViewAsType(source, R.id.menu_item_14_linear_selector, "field 'recyclerView'", RecyclerView.class);
    controller.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.planner_view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
    controller.nextBtn = Utils.findRequiredViewAsType(source, R.id.quiz_shadow, "field 'nextBtn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    PlannerListController controller = this.controller;
    // A second unbind throws instead of clearing the fields again.
    if (controller == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.controller = null;

    controller.recyclerView = null;
    controller.viewSwitcher = null;
    controller.nextBtn = null;
  }
}
