/*
 * Turns a CouponDetail into a CouponShort flagged as used and stamped with the time of creation.
 * Expiration date, image, discount type, id, discount and title are copied. Points, ean and tags
 * are left null.
 */
package pl.belrador.app.controllers.category_coupons.list.model;

import java.util.Date;

import pl.belrador.app.controllers.category_coupons.details.model.CouponDetail;

public class UsedCoupon {
    /**
     * Initialized here so the constructor can fill the object before anything else touches it.
     */
    private CouponShort coupon = new CouponShort();
    private Date timestamp;

    public UsedCoupon(CouponDetail couponDetail) {
        coupon.setExpirationDate(couponDetail.getExpirationDate());
        coupon.setImage(couponDetail.getImage());
        coupon.setDiscountType(couponDetail.getDiscountType());
        coupon.setIdCoupon(couponDetail.getCouponId());
        coupon.setDiscount(couponDetail.getDiscount());
        coupon.setTitle(couponDetail.getTitle());
        coupon.setUsed(true);
        // Time of construction, not of any later use.
        timestamp = new Date();
    }

    public CouponShort getCoupon() {
        return coupon;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setCoupon(CouponShort coupon) {
        this.coupon = coupon;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}
