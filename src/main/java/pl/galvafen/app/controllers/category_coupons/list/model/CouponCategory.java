/*
 * Pairs a coupon with a date; the presenter lists that coupon first.
 */
package pl.galvafen.app.controllers.category_coupons.list.model;

import java.util.Date;

public class CouponCategory {
    private Coupon coupon;
    private Date date;

    public Coupon getCoupon() {
        return coupon;
    }

    public Date getDate() {
        return date;
    }
}
