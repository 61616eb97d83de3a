package pl.belrador.app.controllers.stamps.details.model.coupons;

import c.d.b.a.Expose;
import c.d.b.a.SerializedName;

public class CouponEntry {
    @Expose
    @SerializedName("coupon")
    private CouponId coupon;

    /**
     * Throws NullPointerException when the entry has no "coupon" object.
     */
    public Long getCouponId(){
        return coupon.getId();
    }
}
