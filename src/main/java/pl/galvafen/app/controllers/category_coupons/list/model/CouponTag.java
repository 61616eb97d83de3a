/*
 * Pairs a tag id with its display name. makeTags builds these, and bindCoupon matches them by id.
 */
package pl.galvafen.app.controllers.category_coupons.list.model;

/**
 * CouponTag model for internal operations.
 */
public class CouponTag {

    private Integer tagId;
    private String name;

    public CouponTag(String name, Integer tagId) {
        this.name = name;
        this.tagId = tagId;
    }

    public Integer getTagId() {
        return tagId;
    }

    public String getName() {
        return name;
    }
}
