/*
 * Carries one token string that Gson reads from the JSON key "token"; it has no setter, so only
 * parsing fills it.
 */
package pl.belrador.app.start_section.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefreshToken {

    @SerializedName("token")
    @Expose
    private String token;

    /**
     * 
     * @return
     *     The token
     */
    public String getToken() {
        return token;
    }

}
