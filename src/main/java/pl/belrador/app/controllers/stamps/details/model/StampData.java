/*
 * Holds one stamp campaign as Gson reads it from JSON named by the SerializedName keys. @Expose
 * marks each field for a Gson instance built to require it. Every value is kept as a String. The
 * getters for repetition and stamp counts convert at read time, so bad text surfaces only when
 * those getters are called.
 */
package pl.belrador.app.controllers.stamps.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StampData {

    @Expose
    @SerializedName("camp_title")
    private String title;

    @Expose
    @SerializedName("camp_desc")
    private String description;

    @Expose
    @SerializedName("camp_img")
    private String imageUrl;

    @Expose
    @SerializedName("camp_repeated")
    private String campRepeated;

    @Expose
    @SerializedName("major")
    private String major;

    @Expose
    @SerializedName("minor")
    private String minor;

    @Expose
    @SerializedName("stamp_amount")
    private String stampAmount;

    @Expose
    @SerializedName("stamp_collected")
    private String stampCollected;

    @Expose
    @SerializedName("stamp_img")
    private String stampImage;

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case; null or any other text
     * gives false.
     */
    public boolean isCampRepeated() {
        return Boolean.parseBoolean(campRepeated);
    }

    public String getTitle() {
        return title;
    }

    public String getMajor() {
        return major;
    }

    public String getMinor() {
        return minor;
    }

    /**
     * Integer.parseInt throws NumberFormatException when the stored text is null or not a plain
     * integer; the same holds for getStampCollected.
     */
    public Integer getStampAmount() {
        return Integer.parseInt(stampAmount);
    }

    public Integer getStampCollected() {
        return Integer.parseInt(stampCollected);
    }

    public String getStampImage() {
        return stampImage;
    }

    /**
     * Takes a String so the stored form matches the JSON; the value is parsed again on each
     * getStampCollected call.
     */
    public void setStampCollected(String stampCollected) {
        this.stampCollected = stampCollected;
    }
}
