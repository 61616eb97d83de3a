package pl.galvafen.app.controllers.stamps.details.stamp.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model.ApiResponse;

/**
 * Gson envelope for a coupon list call.
 */
public class CouponsResponse {

    @Expose
    @SerializedName("response")
    private ApiResponse response;

    @Expose
    @SerializedName("couponsList")
    private List<Coupon> coupons = null;

    /**
     * Returns list of coupons.
     * @return List of Coupon coupons
     */
    public List<Coupon> getCoupons() {
        return this.coupons;
    }

    /**
     * Returns api reponse.
     *
     * @return ApiResponse
     */
    public ApiResponse getResponse() {
        return this.response;
    }

}
