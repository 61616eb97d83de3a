/*
 * Body of a successful order reply, holding the order code read from the JSON key code.
 */
package pl.galvafen.app.controllers.nested.transaction;

import c.d.b.a.Expose;
import c.d.b.a.SerializedName;

public class OrderResponse {


    @Expose
    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }
}
