/*
 * Gson model of one campaign, mapped from camp_id, camp_title, camp_img and camp_expiries, all
 * kept as strings.
 */
package pl.galvafen.app.controllers.stamps.list.campaign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Campaign {

    @Expose
    @SerializedName("camp_id")
    private String campId;

    @Expose
    @SerializedName("camp_title")
    private String campTitle;

    @Expose
    @SerializedName("camp_img")
    private String campImg;

    @Expose
    @SerializedName("camp_expiries")
    private String campExpiries;

    public String getCampExpiries() {
        return campExpiries;
    }

    public String getCampId() {
        return campId;
    }

    public String getCampImg() {
        return campImg;
    }

    public String getCampTitle() {
        return campTitle;
    }

}
