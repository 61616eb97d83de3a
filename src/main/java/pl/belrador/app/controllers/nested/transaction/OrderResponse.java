/*
 * Holds the order code returned by a successful order request, read by Gson from the code field.
 */
package pl.belrador.app.controllers.nested.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderResponse {
    @SerializedName("code")
    @Expose
    private String code;

    public String getCode() {
        return code;
    }
}
