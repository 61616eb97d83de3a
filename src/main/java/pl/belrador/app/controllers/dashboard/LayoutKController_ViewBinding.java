/*
 * Binds and releases the six view fields of LayoutKController. The constructor looks up each view
 * by id in the given root view and writes it straight into the controller's protected fields.
 * unbind later sets all six back to null and may run only once per binding.
 */
package pl.belrador.app.controllers.dashboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pl.belrador.app.R;

public class LayoutKController_ViewBinding implements Unbinder {
  private LayoutKController controller;

  /**
   * Each lookup throws, naming the field in its message, when the id is missing from the view tree
   * or the view found is of another type. A layout lacking any of these six ids therefore cannot
   * be bound.
   */
  public LayoutKController_ViewBinding(LayoutKController controller, View view) {
    this.controller = controller;

    controller.recyclerView =
        Utils.findRequiredViewAsType(
            view, R.id.layout_main_recycler_view, "field 'recyclerView'", RecyclerView.class);
    controller.viewPager =
        Utils.findRequiredViewAsType(view, R.id.layout_view_pager, "field 'viewPager'", ViewPager.class);
    controller.tabLayout =
        Utils.findRequiredViewAsType(
            view, R.id.layout_table_layout, "field 'tabLayout'", TabLayout.class);
    controller.layoutDFrameLayout =
        Utils.findRequiredViewAsType(
            view, R.id.layout_frame, "field 'layoutDFrameLayout'", FrameLayout.class);
    controller.loginBtn =
        Utils.findRequiredViewAsType(
            view, R.id.login_city_btn, "field 'loginBtn'", AppCompatButton.class);
    controller.constraintLayout =
        Utils.findRequiredViewAsType(
            view, R.id.main_container, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The controller reference is cleared before the fields, so a second unbind sees null and
    // throws instead of touching the controller again.
    LayoutKController controller = this.controller;
    if (controller == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.controller = null;

    // Nulling every bound field drops the controller's references to the view tree that was bound.
    controller.recyclerView = null;
    controller.viewPager = null;
    controller.tabLayout = null;
    controller.layoutDFrameLayout = null;
    controller.loginBtn = null;
    controller.constraintLayout = null;
  }
}
