/*
 * Exposes a coupon id getter and stores no fields itself.
 */
package pl.galvafen.app.controllers.stamps.details.stamp.coupon;

public class CouponId {

    public Long getCouponId() {
        throw null;
    }

}
