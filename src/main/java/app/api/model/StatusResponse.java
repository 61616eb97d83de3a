/*
 * Gson-mapped reply holding error, status and message strings; the Expose marks matter only to a
 * Gson instance configured to honour them.
 */
package app.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
