/*
 * These are the operations the coupon detail presenter and its callbacks perform on the screen.
 * populateView calls clearContent and the setters, and StampCallback calls showStamp, makeToast
 * and setLoading. getContext supplies the context used for the user token and string resources.
 */
package pl.belrador.app.controllers.category_coupons.details;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.util.List;

import pl.belrador.app.controllers.category_coupons.details.model.CouponDetail;
import pl.belrador.app.controllers.category_coupons.list.model.TagShort;

public interface CouponDetailsView extends MvpView {
    void setDescription(String description);

    void setCoupon(CouponDetail coupon);

    void setLoading(boolean isLoading);

    void showStamp(String ean);

    Context getContext();

    void setCouponId(String couponId);

    void showGuestActions();

    void makeToast(String toast);

    void showUserActions();

    void setDiscount(String discountType, String discount);

    void setExpirationDate(String expire);

    void setImage(String image);

    void setPoints(Integer points);

    void setTags(List<TagShort> tags);

    void setTitle(String title);

    void clearContent();
}
