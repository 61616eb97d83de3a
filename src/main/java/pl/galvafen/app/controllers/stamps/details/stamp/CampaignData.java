/*
 * Maps campaign JSON through Gson. Every value arrives and is stored as a string. The getters for
 * stamp counts parse that string to an Integer, and the repeated flag is parsed to a boolean.
 */
package pl.galvafen.app.controllers.stamps.details.stamp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CampaignData {
    @Expose
    @SerializedName("camp_title")
    private String campTitle;

    @Expose
    @SerializedName("camp_img")
    private String campImage;

    @Expose
    @SerializedName("camp_desc")
    private String campDescription;

    @Expose
    @SerializedName("stamp_amount")
    private String stampAmount;

    @Expose
    @SerializedName("stamp_collected")
    private String stampCollected;

    @Expose
    @SerializedName("stamp_img")
    private String stampImage;

    @Expose
    @SerializedName("camp_repeated")
    private String campRepeated;

    @Expose
    @SerializedName("major")
    private String major;

    @Expose
    @SerializedName("minor")
    private String minor;

    public String getCampDescription() {
        return this.campDescription;
    }

    public String getCampImage() {
        return this.campImage;
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case, so null, "1" or "yes"
     * all give false.
     */
    public boolean isCampRepeated() {
        return Boolean.parseBoolean(this.campRepeated);
    }

    public String getCampTitle() {
        return this.campTitle;
    }

    public String getMajor() {
        return this.major;
    }

    public String getMinor() {
        return this.minor;
    }

    /**
     * Integer.parseInt throws NumberFormatException on null, an empty string or non-digits; for
     * example, "10" gives 10 and "10.0" throws.
     */
    public Integer getStampAmount() {
        return Integer.parseInt(this.stampAmount);
    }

    public Integer getStampCollected() {
        return Integer.parseInt(this.stampCollected);
    }

    public String getStampImage() {
        return this.stampImage;
    }

    /**
     * Takes text, not a number, so the value stays in the form that getStampCollected parses.
     */
    public void setStampCollected(final String stampCollected) {
        this.stampCollected = stampCollected;
    }
}
