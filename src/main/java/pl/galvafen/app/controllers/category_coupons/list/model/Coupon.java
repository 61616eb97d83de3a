/*
 * Holds one coupon from the API, with each field tagged with its source key, such as "id_coupon"
 * or "discount_type", and read through getters. The presenter binds these values into rows,
 * matches tags by id and animates the timer when timerActive is set.
 */
package pl.galvafen.app.controllers.category_coupons.list.model;

import java.util.List;

// Class for POJO serialization/deserialization

public class Coupon {


    @c.d.b.a.a_2
    @c.d.b.a.c_2("id_coupon")
    private Integer couponId;

    @c.d.b.a.a_2
    @c.d.b.a.c_2("discount")
    private Integer discount;

    @c.d.b.a.a_2
    @c.d.b.a.c_2("points")
    private Integer points;

    @c.d.b.a.a_2
    @c.d.b.a.c_2("discount_type")
    private String discountType;

    @c.d.b.a.a_2
    @c.d.b.a.c_2("title")
    private String title;

    @c.d.b.a.a_2
    @c.d.b.a.c_2("expiration_date")
    private String expirationDate;

    @c.d.b.a.a_2
    @c.d.b.a.c_2("image")
    private String image;

    @c.d.b.a.a_2
    @c.d.b.a.c_2("ean")
    private String ean;

    /**
     * Unlike the other fields, it has no key annotation.
     */
    private boolean timerActive;

    /**
     * Null until filled. makeTags, bindCoupon and removeCouponsWithoutTag iterate it.
     */
    @c.d.b.a.a_2
    @c.d.b.a.c_2("tags")
    private List<Integer> tags = null;

    public Integer getDiscount() {
        return discount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getEan() {
        return ean;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public String getImage() {
        return image;
    }

    public Integer getPoints() {
        return points;
    }

    public List<Integer> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTimerActive() {
        return timerActive;
    }
}
