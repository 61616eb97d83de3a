/*
 * Wires LayoutRController's six view fields to the views under an inflated root and releases them
 * again. The constructor fetches each one by id and checks its type; unbind nulls all six fields
 * and may be called only once per binding.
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

public class LayoutRController_ViewBinding implements Unbinder {
  private LayoutRController target;

  public LayoutRController_ViewBinding(LayoutRController target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent or the view has the wrong
    // type, with the quoted field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_main_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.layout_view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_table_layout, "field 'tabLayout'", TabLayout.class);
    target.layoutDFrameLayout = Utils.findRequiredViewAsType(source, R.id.layout_frame, "field 'layoutDFrameLayout'", FrameLayout.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_city_btn, "field 'loginBtn'", AppCompatButton.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LayoutRController target = this.target;
    // target was copied to a local above, so it can be nulled here while the fields are still
    // cleared through the copy; a second unbind fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.layoutDFrameLayout = null;
    target.loginBtn = null;
    target.constraintLayout = null;
  }
}
