/*
 * Adds the "ean" string from the JSON response to the fields inherited from StatusResponse.
 */
package pl.belrador.app.controllers.category_coupons.details.model;

import app.api.model.StatusResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponEan extends StatusResponse {

    @SerializedName("ean")
    @Expose
    private String ean;

    public String getEan() {
        return ean;
    }
}
