/*
 * Connects a LayoutStickyHeader to its content group, pager, clipped description and tab strip by
 * resource id, checking each child's type; unbind sets those fields back to null.
 */
package pl.galvafen.app.views;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pl.belrador.app.R;

public class LayoutStickyHeader_ViewBinding implements Unbinder {
  private LayoutStickyHeader target;

  public LayoutStickyHeader_ViewBinding(LayoutStickyHeader target, View source) {
    this.target = target;

    // Each lookup raises an error naming the field if the id is not found in source.
    target.content = Utils.findRequiredViewAsType(source, R.id.timer_coupon_text, "field 'content'", ViewGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_layout_container_g, "field 'viewPager'", SwipeViewPager.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.logout, "field 'describe'", ClippedTextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_collapsing, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    LayoutStickyHeader target = this.target;
    // The target is cleared first, so calling unbind twice throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.viewPager = null;
    target.describe = null;
    target.tabLayout = null;
  }
}
