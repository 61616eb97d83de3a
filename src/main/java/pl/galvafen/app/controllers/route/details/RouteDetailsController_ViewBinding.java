/*
 * Copies views from the inflated layout into the controller's @BindView fields, and hooks the
 * bubble_moreinfo click to onTopPanelClick through a TopPanelClickListener. Optional lookups leave
 * a field null when the view is absent, while required lookups make the constructor throw. unbind
 * reverses all of it: every field is nulled, the click listener is removed and the target is
 * dropped, so a second unbind throws.
 */
package pl.galvafen.app.controllers.route.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import lib.app.common.ui.views.IconView;

import pl.galvafen.app.views.LayoutStickyHeader;
import pl.galvafen.app.views.SwipeViewPager;
import pl.belrador.app.R;

public class RouteDetailsController_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private RouteDetailsController target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  private View topPanelView;

  @UiThread
  public RouteDetailsController_ViewBinding(final RouteDetailsController target, View source) {
    this.target = target;

    View view;
    // Optional lookups give null for missing views, which the controller checks for in the case of
    // layoutStickyHeader.
    target.layoutStickyHeader = Utils.findOptionalViewAsType(source, R.id.timer_coupon_imageview, "field 'layoutStickyHeader'", LayoutStickyHeader.class);
    target.backArrow = Utils.findOptionalViewAsType(source, R.id.bubble_layout, "field 'backArrow'", IconView.class);
    target.backTitle = Utils.findOptionalViewAsType(source, R.id.bubble_subdescription, "field 'backTitle'", TextView.class);
    target.description = Utils.findOptionalViewAsType(source, R.id.end_padder, "field 'description'", TextView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.wrap, "field 'title'", TextView.class);
    target.startBtn = Utils.findOptionalViewAsType(source, R.id.search_button, "field 'startBtn'", AppCompatButton.class);
    target.audioFloatingButton = Utils.findOptionalViewAsType(source, R.id.browser_actions_menu_items, "field 'audioFloatingButton'", FloatingActionButton.class);
    target.customViewPager = Utils.findOptionalViewAsType(source, R.id.edit_text_delete_password, "field 'customViewPager'", SwipeViewPager.class);
    target.header = Utils.findOptionalViewAsType(source, R.id.layout_c_linear_layout_3_color, "field 'header'", ConstraintLayout.class);
    target.container = Utils.findOptionalViewAsType(source, R.id.customPanel, "field 'container'", ConstraintLayout.class);
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.toggle, "field 'tabLayout'", TabLayout.class);
    // Required lookups throw if the view is absent or of another type, and the description string
    // names the field in that error.
    target.iconsContainer = Utils.findRequiredViewAsType(source, R.id.layout_f_container10, "field 'iconsContainer'", ConstraintLayout.class);
    target.lenghtText = Utils.findRequiredViewAsType(source, R.id.menu_item_11_linear_selector, "field 'lenghtText'", TextView.class);
    target.lengthImage = Utils.findRequiredViewAsType(source, R.id.menu_item_11, "field 'lengthImage'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.view_offset_helper, "field 'timeText'", TextView.class);
    target.timeImage = Utils.findRequiredViewAsType(source, R.id.view_logo, "field 'timeImage'", ImageView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.exit_text, "field 'durationText'", TextView.class);
    target.durationImage = Utils.findRequiredViewAsType(source, R.id.exit_no, "field 'durationImage'", ImageView.class);
    // The click target has no field of its own, so it is held in topPanelView; the description
    // string names the method it serves.
    view = Utils.findRequiredView(source, R.id.bubble_moreinfo, "method 'onTopPanelClick'");
    topPanelView = view;
    // The listener receives both this binding and the controller, and calls onTopPanelClick.
    view.setOnClickListener(new TopPanelClickListener(this, target));
  }

  @Override
  public void unbind() {
    RouteDetailsController target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutStickyHeader = null;
    target.backArrow = null;
    target.backTitle = null;
    target.description = null;
    target.title = null;
    target.startBtn = null;
    target.audioFloatingButton = null;
    target.customViewPager = null;
    target.header = null;
    target.container = null;
    target.tabLayout = null;
    target.iconsContainer = null;
    target.lenghtText = null;
    target.lengthImage = null;
    target.timeText = null;
    target.timeImage = null;
    target.durationText = null;
    target.durationImage = null;

    // Removing the listener means the view no longer reaches the controller through it.
    topPanelView.setOnClickListener(null);
    topPanelView = null;
  }
}
