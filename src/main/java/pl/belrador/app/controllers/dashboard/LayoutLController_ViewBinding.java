/*
 * Binds and releases the six view fields of LayoutLController. The constructor resolves each id in
 * the supplied root and assigns the view directly to the controller's protected field. unbind then
 * sets every field back to null and refuses a second call.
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

public class LayoutLController_ViewBinding implements Unbinder {
  private LayoutLController controller;

  /**
   * A missing id, or a view of the wrong class, makes the lookup throw with the quoted field name
   * in the message. Binding stops at the first such failure.
   */
  public LayoutLController_ViewBinding(LayoutLController controller, View view) {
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
    // The stored controller is taken and cleared first, so any later unbind hits the null check
    // and throws.
    LayoutLController controller = this.controller;
    if (controller == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.controller = null;

    // All six fields are set to null, leaving the controller holding no views from the bound tree.
    controller.recyclerView = null;
    controller.viewPager = null;
    controller.tabLayout = null;
    controller.layoutDFrameLayout = null;
    controller.loginBtn = null;
    controller.constraintLayout = null;
  }
}
