/*
 * Fills the @BindView fields of a CouponDetailsController from an inflated view and clears them
 * again. The constructor looks up every field by resource id in the source view and assigns it.
 * ButterKnife.bind in the controller's onCreateView is the call that creates it. A missing id or a
 * view of the wrong type makes ButterKnife's Utils throw IllegalStateException at bind time, so
 * the layout must contain all of them. After unbind the fields read null, which is the case the
 * controller's setters test for before touching views.
 */
package pl.galvafen.app.controllers.category_coupons.details;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;

import io.supercharge.shimmerlayout.ShimmerLayout;

import pl.belrador.app.R;

public class CouponDetailsController_ViewBinding implements Unbinder {
  /**
   * Reference to the bound controller. unbind drops it so that a second call can be recognised.
   */
  private CouponDetailsController target;

  /**
   * Each assignment writes straight into a protected field, which works because this class shares
   * the controller's package.
   */
  public CouponDetailsController_ViewBinding(CouponDetailsController target, View source) {
    this.target = target;

    target.discount = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'discount'", TextView.class);
    target.discover = Utils.findRequiredViewAsType(source, R.id.duration_text, "field 'discover'", AppCompatButton.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.dragRight, "field 'description'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.easeInOut, "field 'title'", TextView.class);
    target.expired = Utils.findRequiredViewAsType(source, R.id.ean_view, "field 'expired'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.done, "field 'image'", ImageView.class);
    // divider is looked up as a plain View, so no cast or type check is applied.
    target.divider = Utils.findRequiredView(source, R.id.direct, "field 'divider'");
    target.containerColor = Utils.findRequiredViewAsType(source, R.id.deltaRelative, "field 'containerColor'", LinearLayout.class);
    target.containerColorText = Utils.findRequiredViewAsType(source, R.id.design_bottom_sheet, "field 'containerColorText'", LinearLayout.class);
    target.shimmerText = Utils.findRequiredViewAsType(source, R.id.stickyLayout, "field 'shimmerText'", ShimmerLayout.class);
    target.shimmerMain = Utils.findRequiredViewAsType(source, R.id.status_bar_latest_event_content, "field 'shimmerMain'", ShimmerLayout.class);
    target.containerColorDiscover = Utils.findRequiredViewAsType(source, R.id.design_navigation_view, "field 'containerColorDiscover'", LinearLayout.class);
    target.viewsSwitchContainer = Utils.findRequiredViewAsType(source, R.id.dimensions, "field 'viewsSwitchContainer'", LinearLayout.class);
    target.discoverCode = Utils.findRequiredViewAsType(source, R.id.ean_text, "field 'discoverCode'", AppCompatButton.class);
    target.eanImage = Utils.findRequiredViewAsType(source, R.id.dialog_progress_bar, "field 'eanImage'", ImageView.class);
    target.eanText = Utils.findRequiredViewAsType(source, R.id.dim_view, "field 'eanText'", TextView.class);
    target.order_container = Utils.findRequiredViewAsType(source, R.id.display_always, "field 'order_container'", CardView.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.dragLeft, "field 'orderTitle'", TextView.class);
    target.groupDesc = Utils.findRequiredViewAsType(source, R.id.divider_bottom, "field 'groupDesc'", TextView.class);
    target.groupEdit = Utils.findRequiredViewAsType(source, R.id.divider_top, "field 'groupEdit'", EditText.class);
    target.groupBtn = Utils.findRequiredViewAsType(source, R.id.discount, "field 'groupBtn'", AppCompatButton.class);
    target.groupContainer = Utils.findRequiredViewAsType(source, R.id.labeled, "field 'groupContainer'", Group.class);
    // scanningBackground is likewise untyped. The controller only sets click listeners on it.
    target.scanningBackground = Utils.findRequiredView(source, R.id.showTitle, "field 'scanningBackground'");
    target.chipGroupTags = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'chipGroupTags'", ChipGroup.class);
    target.chipGroupPoints = Utils.findRequiredViewAsType(source, R.id.controller_container, "field 'chipGroupPoints'", ChipGroup.class);
    // timerImage and timerText are bound even when startExpirationTimer never shows them, since
    // the lookups do not depend on visibility.
    target.timerImage = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'timerImage'", ImageView.class);
    target.timerText = Utils.findRequiredViewAsType(source, R.id.webview, "field 'timerText'", TextView.class);
  }

  /**
   * Sets every field assigned in the constructor back to null, so the controller stops referencing
   * the inflated views.
   */
  @Override
  public void unbind() {
    CouponDetailsController target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a later call is refused even if
    // clearing stopped partway.
    this.target = null;

    target.discount = null;
    target.discover = null;
    target.description = null;
    target.title = null;
    target.expired = null;
    target.image = null;
    target.divider = null;
    target.containerColor = null;
    target.containerColorText = null;
    target.shimmerText = null;
    target.shimmerMain = null;
    target.containerColorDiscover = null;
    target.viewsSwitchContainer = null;
    target.discoverCode = null;
    target.eanImage = null;
    target.eanText = null;
    target.order_container = null;
    target.orderTitle = null;
    target.groupDesc = null;
    target.groupEdit = null;
    target.groupBtn = null;
    target.groupContainer = null;
    target.scanningBackground = null;
    target.chipGroupTags = null;
    target.chipGroupPoints = null;
    target.timerImage = null;
    target.timerText = null;
  }
}
