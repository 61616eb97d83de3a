/*
 * Holds one coupon's details as Gson reads them from JSON. Each field is mapped from its JSON key
 * through @SerializedName, and every field carries @Expose, so a Gson built to honor that
 * annotation still reads and writes all of them. There are no setters, so values arrive only
 * through Gson's reflection. The getters return the fields as they are, which is null for any key
 * the JSON lacks.
 */
package pl.belrador.app.controllers.category_coupons.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponDetail
{

    @SerializedName("id_coupon")
    @Expose
    private Integer couponId;
    @SerializedName("expiration_date")
    @Expose
    private String expirationDate;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("discount")
    @Expose
    private Integer discount;
    @SerializedName("points")
    @Expose
    private Integer points;
    @SerializedName("discount_type")
    @Expose
    private String discountType;
    @SerializedName("tags")
    @Expose
    private List<Integer> tags = null;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("desc")
    @Expose
    private String description;
    @SerializedName("code")
    @Expose
    private Long code;

    public Long getCode()
    {
        return code;
    }

    public String getDescription()
    {
        return description;
    }

    public Integer getDiscount()
    {
        return discount;
    }

    public String getDiscountType()
    {
        return discountType;
    }

    public String getExpirationDate()
    {
        return expirationDate;
    }

    public Integer getCouponId()
    {
        return couponId;
    }

    public String getImage()
    {
        return image;
    }

    public Integer getPoints()
    {
        return points;
    }

    public List<Integer> getTags()
    {
        return tags;
    }

    public String getTitle()
    {
        return title;
    }

}
