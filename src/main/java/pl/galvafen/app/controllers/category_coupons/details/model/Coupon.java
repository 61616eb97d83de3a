/*
 * Holds one coupon's details as plain fields with getters only. Nothing in this class assigns the
 * fields, so every value is placed there by outside code, and each field carries a @c_2 string key
 * beside it. All fields are boxed or reference types, so any getter may return null, and callers
 * must check before unboxing discount, points or idCoupon. CouponViewState keeps one instance of
 * this class across state saves.
 */
package pl.galvafen.app.controllers.category_coupons.details.model;

import c.d.b.a.a_2;
import c.d.b.a.c_2;

import java.util.List;

@SuppressWarnings("unused")
public class Coupon {
    @a_2
    @c_2("code")
    private Long code;
    @a_2
    @c_2("desc")
    private String desc;
    @a_2
    @c_2("discount")
    private Integer discount;
    @a_2
    @c_2("discount_type")
    private String discountType;
    @a_2
    @c_2("expiration_date")
    private String expirationDate;
    @a_2
    @c_2("id_coupon")
    private Integer idCoupon;
    @a_2
    @c_2("image")
    private String image;
    @a_2
    @c_2("points")
    private Integer points;
    @a_2
    @c_2("tags")
    private List<Integer> tags = null;
    @a_2
    @c_2("title")
    private String title;


    public Long getCode() {
        return code;
    }


    public String getDesc() {
        return desc;
    }

    public Integer getDiscount() {
        return discount;
    }

    public String getDiscountType() {
        return discountType;
    }


    public String getExpirationDate() {
        return expirationDate;
    }


    public Integer getIdCoupon() {
        return idCoupon;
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

}
