/*
 * Binds and releases the six view fields of LayoutOController. The constructor resolves each id
 * under the given root and assigns the view to the controller's protected field. unbind nulls
 * every field and throws if it is repeated.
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

public class LayoutOController_ViewBinding implements Unbinder {
  private LayoutOController controller;

  /**
   * A lookup throws, naming the field, when its id is absent or the view's class does not match.
   * Binding stops at the first failure.
   */
  public LayoutOController_ViewBinding(LayoutOController controller, View view) {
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
    // The stored reference is cleared before the fields, so a second call reaches the exception
    // instead of the controller.
    LayoutOController controller = this.controller;
    if (controller == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.controller = null;

    // Nulling the six fields releases the controller's references to the bound view tree.
    controller.recyclerView = null;
    controller.viewPager = null;
    controller.tabLayout = null;
    controller.layoutDFrameLayout = null;
    controller.loginBtn = null;
    controller.constraintLayout = null;
  }
}
