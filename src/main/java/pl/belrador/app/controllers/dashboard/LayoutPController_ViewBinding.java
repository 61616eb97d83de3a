/*
 * Connects LayoutPController's view fields to the views of an inflated layout and later clears
 * them. The constructor looks up six views by id under source and casts each to its field's type;
 * unbind nulls the same six fields so the controller stops holding them, and may run only once.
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

public class LayoutPController_ViewBinding implements Unbinder {
  private LayoutPController target;

  public LayoutPController_ViewBinding(LayoutPController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted field name goes into that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_main_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.layout_view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_table_layout, "field 'tabLayout'", TabLayout.class);
    target.layoutDFrameLayout = Utils.findRequiredViewAsType(source, R.id.layout_frame, "field 'layoutDFrameLayout'", FrameLayout.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_city_btn, "field 'loginBtn'", AppCompatButton.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LayoutPController target = this.target;
    // Because target is cleared before the fields, a second call finds it null and throws, so each
    // binding is released once.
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
