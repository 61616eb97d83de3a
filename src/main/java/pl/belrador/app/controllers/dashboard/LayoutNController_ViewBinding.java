/*
 * Binds and releases the four view fields of LayoutNController: the list, pager, tabs and frame.
 * unbind nulls them and works only once.
 */
package pl.belrador.app.controllers.dashboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pl.belrador.app.R;

public class LayoutNController_ViewBinding implements Unbinder {
  private LayoutNController controller;

  /**
   * Each lookup throws, quoting the field name, if its id is missing or the view has an unexpected
   * type.
   */
  public LayoutNController_ViewBinding(LayoutNController controller, View view) {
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
  }

  @Override
  public void unbind() {
    // Clearing the reference first makes any second unbind throw.
    LayoutNController controller = this.controller;
    if (controller == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.controller = null;

    controller.recyclerView = null;
    controller.viewPager = null;
    controller.tabLayout = null;
    controller.layoutDFrameLayout = null;
  }
}
