/*
 * Operations a coupon row offers to whatever fills it: setters for the title, discount, expiry,
 * image, points, tags and transition names, plus timer control, recolouring and click wiring. It
 * extends the basic row operations of BasicHolderRowView, and CouponHolder implements it.
 */
package pl.belrador.app.controllers.category_coupons.list.recyclerview.coupon;

import android.content.Context;

import java.util.List;

import pl.belrador.app.controllers.category_coupons.list.model.TagShort;
import pl.belrador.app.controllers.category_coupons.list.recyclerview.basic.BasicHolderRowView;

public interface CouponRowView extends BasicHolderRowView {

    void setDiscount(String currency, String discountAmount);

    void setExpirationDate(String expirationDate);

    void setImage(String url);

    void setPoints(Integer points);

    void setSharedTransitions(String couponId);

    void setTitle(String titleText);

    void setTags(List<TagShort> tags);

    void setTimer(String time);

    void setupListeners(Long id, Context context, List<String> tag, String giftCode);

    void noTimer(Context context);

    void animateTimer();

    void changeView();
}
