package app.api.model;

import c.d.b.a.Expose;
import c.d.b.a.SerializedName;

public class StatusResponse {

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
