/*
 * Declares an empty class with no fields or methods.
 */
package pl.belrador.app.controllers.category_coupons.details.placeholder;

public class CouponDetailsEmpty {
}
