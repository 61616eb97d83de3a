/*
 * Gson model of a coupons reply, pairing the entries under "couponsList" with the status under
 * "response".
 */
package pl.belrador.app.controllers.stamps.details.model.coupons;

import app.api.model.StatusResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponsResponse {
    @Expose
    @SerializedName("couponsList")
    private List<CouponEntry> couponsList = null;
    @Expose
    @SerializedName("response")
    private StatusResponse response;


    public List<CouponEntry> getCouponsList() {
        return couponsList;
    }

    public StatusResponse getResponse() {
        return response;
    }
}
