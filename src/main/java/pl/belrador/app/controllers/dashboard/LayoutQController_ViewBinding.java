/*
 * Binds and releases the four view fields of LayoutQController. The constructor resolves each id
 * under source with a type-checked lookup; unbind nulls the same fields and refuses a second call.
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

public class LayoutQController_ViewBinding implements Unbinder {
  private LayoutQController target;

  public LayoutQController_ViewBinding(LayoutQController target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException naming the quoted field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.layout_main_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.layout_view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_table_layout, "field 'tabLayout'", TabLayout.class);
    target.layoutDFrameLayout = Utils.findRequiredViewAsType(source, R.id.layout_frame, "field 'layoutDFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LayoutQController target = this.target;
    // Copying target to a local lets the field be cleared first, so a repeat call fails here
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.layoutDFrameLayout = null;
  }
}
