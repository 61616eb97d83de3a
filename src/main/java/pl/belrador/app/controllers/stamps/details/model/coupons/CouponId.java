/*
 * Carries a coupon's Long id, the value CouponEntry.getCouponId returns.
 */
package pl.belrador.app.controllers.stamps.details.model.coupons;

public class CouponId {
    private Long id;

    public Long getId() {
        return id;
    }
}
