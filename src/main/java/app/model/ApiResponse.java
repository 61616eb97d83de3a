/*
 * Gson-mapped response body with error and status strings; @SerializedName ties each field to its
 * JSON key.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("status")
    private String status;

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }
}
