/*
 * Looks up the twenty-seven views that CouponDetailsController declares with @BindView and assigns
 * them to its fields, then nulls those same fields in unbind. Every lookup is required, so the
 * source view must hold each listed id. The controller reaches this class through ButterKnife.bind
 * in onCreateView. Unbind can run only once per instance, because it drops the target first and
 * throws when none is left.
 */
package pl.belrador.app.controllers.category_coupons.details;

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
   * Cleared in unbind; a null value afterwards marks the bindings as spent.
   */
  private CouponDetailsController target;

  public CouponDetailsController_ViewBinding(CouponDetailsController target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws with the quoted field name in the message,
    // so each @BindView field in the controller needs both its id in the layout and an assignment
    // here.
    target.discount = Utils.findRequiredViewAsType(source, R.id.coupon_text_discount_text, "field 'discount'", TextView.class);
    target.discover = Utils.findRequiredViewAsType(source, R.id.coupon_text_discover, "field 'discover'", AppCompatButton.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.coupon_text_description, "field 'description'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.coupon_text_title, "field 'title'", TextView.class);
    target.expired = Utils.findRequiredViewAsType(source, R.id.coupon_text_expired, "field 'expired'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.coupon_image_view, "field 'image'", ImageView.class);
    // divider and scanningBackground are plain View fields, so no type check is made for them.
    target.divider = Utils.findRequiredView(source, R.id.coupon_divider, "field 'divider'");
    target.containerColor = Utils.findRequiredViewAsType(source, R.id.coupon_color_container, "field 'containerColor'", LinearLayout.class);
    target.containerColorText = Utils.findRequiredViewAsType(source, R.id.coupon_color_container_text, "field 'containerColorText'", LinearLayout.class);
    target.shimmerText = Utils.findRequiredViewAsType(source, R.id.shimmer_text, "field 'shimmerText'", ShimmerLayout.class);
    target.shimmerMain = Utils.findRequiredViewAsType(source, R.id.shimmer_main, "field 'shimmerMain'", ShimmerLayout.class);
    target.containerColorDiscover = Utils.findRequiredViewAsType(source, R.id.coupon_discover_color_container, "field 'containerColorDiscover'", LinearLayout.class);
    target.viewsSwitchContainer = Utils.findRequiredViewAsType(source, R.id.coupon_discover_views, "field 'viewsSwitchContainer'", LinearLayout.class);
    target.discoverCode = Utils.findRequiredViewAsType(source, R.id.coupon_text_discover_code, "field 'discoverCode'", AppCompatButton.class);
    target.eanImage = Utils.findRequiredViewAsType(source, R.id.coupon_discover_ean, "field 'eanImage'", ImageView.class);
    target.eanText = Utils.findRequiredViewAsType(source, R.id.coupon_discover_ean_text, "field 'eanText'", TextView.class);
    target.order_container = Utils.findRequiredViewAsType(source, R.id.coupon_group_container, "field 'order_container'", CardView.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.coupon_order_title, "field 'orderTitle'", TextView.class);
    target.groupDesc = Utils.findRequiredViewAsType(source, R.id.coupon_group_desc, "field 'groupDesc'", TextView.class);
    target.groupEdit = Utils.findRequiredViewAsType(source, R.id.coupon_group_edit, "field 'groupEdit'", EditText.class);
    target.groupBtn = Utils.findRequiredViewAsType(source, R.id.coupon_group_btn, "field 'groupBtn'", AppCompatButton.class);
    // The ConstraintLayout Group that setLoading shows and hides as the loading overlay.
    target.groupContainer = Utils.findRequiredViewAsType(source, R.id.group, "field 'groupContainer'", Group.class);
    target.scanningBackground = Utils.findRequiredView(source, R.id.scanningApla, "field 'scanningBackground'");
    target.chipGroupTags = Utils.findRequiredViewAsType(source, R.id.chips_group_tags, "field 'chipGroupTags'", ChipGroup.class);
    target.chipGroupPoints = Utils.findRequiredViewAsType(source, R.id.chips_group_points, "field 'chipGroupPoints'", ChipGroup.class);
    // The timer views that startExpirationTimer reveals and animates on a same-day expiry.
    target.timerImage = Utils.findRequiredViewAsType(source, R.id.timer_coupon_imageview, "field 'timerImage'", ImageView.class);
    target.timerText = Utils.findRequiredViewAsType(source, R.id.timer_coupon_text, "field 'timerText'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponDetailsController target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, controller work that arrives later, such as tasks posted with
    // runOnUiThread, finds null views; the controller tests fields such as image, title,
    // description or discover before use on those paths.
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
