/*
 * Coupon kinds; CategoryHolder opens its category screen with NORMAL.
 */
package pl.belrador.app.controllers.category_coupons.list.model;

public enum CouponType {
    NORMAL,
    USER
}
