/*
 * Gson model for one list entry; getCouponId unwraps the nested "coupon" object to its id.
 */
package pl.belrador.app.controllers.stamps.details.model.coupons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponEntry {
    @Expose
    @SerializedName("coupon")
    private CouponId coupon;

    public Long getCouponId(){
        return coupon.getId();
    }
}
