/*
 * Fills the content, pager, description and tab layout fields of a LayoutStickyHeader from a
 * source view, and sets them back to null on unbind.
 */
package pl.belrador.app.views;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pl.belrador.app.R;

public class LayoutStickyHeader_ViewBinding implements Unbinder {
  private LayoutStickyHeader target;

  /**
   * Every lookup is a required, typed lookup, so a missing id or a view of the wrong class fails
   * here. No field is left half bound.
   */
  public LayoutStickyHeader_ViewBinding(LayoutStickyHeader target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.sticky_content, "field 'content'", ViewGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.layout_sticky_viewpager, "field 'viewPager'", CustomViewPager.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.layout_sticky_describe, "field 'describe'", ClipTextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_sticky_tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    LayoutStickyHeader target = this.target;
    // A second call finds the target already nulled and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.viewPager = null;
    target.describe = null;
    target.tabLayout = null;
  }
}
