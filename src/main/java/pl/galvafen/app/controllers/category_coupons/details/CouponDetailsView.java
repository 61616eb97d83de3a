/*
 * Lists the operations the details presenter calls on its screen. These include setters for each
 * coupon field and the tag list, switches between user and staff controls, loading and toast
 * feedback, and showStamp with the EAN returned after stamping. getContext supplies the context
 * used for the session token and string resources.
 */
package pl.galvafen.app.controllers.category_coupons.details;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

import pl.galvafen.app.controllers.category_coupons.details.model.Coupon;
import pl.galvafen.app.controllers.category_coupons.list.model.CouponTag;

public interface CouponDetailsView extends MvpView {
    void setTitle(String title);

    void setDiscount(String discountType, String discount);

    void setImage(String image);

    void setExpirationDate(String expirationDate);

    void setCode(String couponCode);

    void setPoints(Integer points);

    Context getContext();

    void setCouponId(String id);

    void setTags(List<CouponTag> tags);

    void showStaffControls();

    void showUserControls();

    void makeToast(String message);

    void setLoading(boolean loading);

    void showStamp(String ean);

    void setCoupon(Coupon coupon);

    void resetViews();
}
