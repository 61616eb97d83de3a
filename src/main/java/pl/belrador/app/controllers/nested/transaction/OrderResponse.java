package pl.belrador.app.controllers.nested.transaction;

import c.d.b.a.Expose;
import c.d.b.a.SerializedName;

/**
 * Reply to a successful order, holding its code.
 */
public class OrderResponse {
    @SerializedName("code")
    @Expose
    private String code;

    public String getCode() {
        return code;
    }
}
