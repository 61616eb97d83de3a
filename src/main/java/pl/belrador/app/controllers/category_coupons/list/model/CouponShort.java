/*
 * Holds one coupon entry, bound to JSON by Gson. Each annotated field maps to a snake_case key,
 * for example expiration_date to expirationDate. Fields not present in the JSON stay null, so the
 * Integer getters can return null. With a plain new Gson(), as CategoriesViewState uses, isUsed is
 * also written and read under its Java name, even though it has no annotations.
 */
package pl.belrador.app.controllers.category_coupons.list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponShort {

    /**
     * Boxed, so the value is null when the key is missing rather than 0.
     */
    @Expose
    @SerializedName("discount")
    private Integer discount;
    @Expose
    @SerializedName("discount_type")
    private String discountType;
    @Expose
    @SerializedName("ean")
    private String ean;
    @Expose
    @SerializedName("expiration_date")
    private String expirationDate;
    @Expose
    @SerializedName("id_coupon")
    private Integer idCoupon;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("points")
    private Integer points;
    @Expose
    @SerializedName("tags")
    private List<Integer> tags = null;
    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Not bound to a JSON key by annotation; UsedCoupon sets it to true.
     */
    private boolean isUsed;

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

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setIdCoupon(Integer idCoupon) {
        this.idCoupon = idCoupon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setTags(List<Integer> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setUsed(boolean used) {
        isUsed = used;
    }
}
