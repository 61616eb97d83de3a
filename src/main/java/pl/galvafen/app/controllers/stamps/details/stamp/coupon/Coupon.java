/*
 * Maps a Gson response item whose nested coupon object supplies the id.
 */
package pl.galvafen.app.controllers.stamps.details.stamp.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Coupon {

    @Expose
    @SerializedName("coupon")
    private CouponId coupon;

    /**
     * Returns the coupon id.
     *
     * @return Long
     */
    public Long getCouponId() {
        // When the JSON had no coupon object, the field is null and this throws
        // NullPointerException.
        return this.coupon.getCouponId();
    }
}
