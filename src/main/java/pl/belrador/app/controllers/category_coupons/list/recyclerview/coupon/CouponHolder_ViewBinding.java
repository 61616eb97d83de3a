/*
 * Finds each of the twelve views a CouponHolder needs inside the row view and stores it in the
 * matching field. unbind later sets all of those fields back to null.
 */
package pl.belrador.app.controllers.category_coupons.list.recyclerview.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;

import pl.belrador.app.R;

public class CouponHolder_ViewBinding implements Unbinder {
  private CouponHolder target;

  /**
   * Each required lookup throws if the id is missing from source. The typed lookups also throw if
   * the found view has a different class.
   */
  public CouponHolder_ViewBinding(CouponHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.coupon_container, "field 'container'", LinearLayout.class);
    target.containerColor = Utils.findRequiredViewAsType(source, R.id.coupon_color_container, "field 'containerColor'", LinearLayout.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.coupon_text_discount_text, "field 'discount'", TextView.class);
    target.discountContainer = Utils.findRequiredViewAsType(source, R.id.coupon_text_discount, "field 'discountContainer'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.coupon_text_title, "field 'title'", TextView.class);
    target.expired = Utils.findRequiredViewAsType(source, R.id.coupon_text_expired, "field 'expired'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.coupon_image_view, "field 'image'", ImageView.class);
    // divider is a plain View field, so no type check is needed.
    target.divider = Utils.findRequiredView(source, R.id.coupon_divider, "field 'divider'");
    target.chipGroupTags = Utils.findRequiredViewAsType(source, R.id.chips_group_tags, "field 'chipGroupTags'", ChipGroup.class);
    target.chipGroupPoints = Utils.findRequiredViewAsType(source, R.id.chips_group_points, "field 'chipGroupPoints'", ChipGroup.class);
    target.timerImage = Utils.findRequiredViewAsType(source, R.id.timer_coupon_imageview, "field 'timerImage'", ImageView.class);
    target.timerText = Utils.findRequiredViewAsType(source, R.id.timer_coupon_text, "field 'timerText'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponHolder target = this.target;
    // unbind may run only once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.containerColor = null;
    target.discount = null;
    target.discountContainer = null;
    target.title = null;
    target.expired = null;
    target.image = null;
    target.divider = null;
    target.chipGroupTags = null;
    target.chipGroupPoints = null;
    target.timerImage = null;
    target.timerText = null;
  }
}
