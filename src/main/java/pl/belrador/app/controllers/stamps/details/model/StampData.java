package pl.belrador.app.controllers.stamps.details.model;

import c.d.b.a.a_2;
import c.d.b.a.c_2;

/**
 * Every field is kept as a string from the JSON; the getters below convert them on read.
 */
public class StampData {

    @a_2
    @c_2("camp_title")
    private String title;

    @a_2
    @c_2("camp_desc")
    private String description;

    @a_2
    @c_2("camp_img")
    private String imageUrl;

    @a_2
    @c_2("camp_repeated")
    private String campRepeated;

    @a_2
    @c_2("major")
    private String major;

    @a_2
    @c_2("minor")
    private String minor;

    @a_2
    @c_2("stamp_amount")
    private String stampAmount;

    @a_2
    @c_2("stamp_collected")
    private String stampCollected;

    @a_2
    @c_2("stamp_img")
    private String stampImage;

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isCampRepeated() {
        // Any value other than a case-insensitive "true", including null, reads as false.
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

    public Integer getStampAmount() {
        // Throws NumberFormatException when the amount is missing or not an integer.
        return Integer.parseInt(stampAmount);
    }

    public Integer getStampCollected() {
        // Same parsing as getStampAmount, so setStampCollected must be given an integer string.
        return Integer.parseInt(stampCollected);
    }

    public String getStampImage() {
        return stampImage;
    }

    public void setStampCollected(String stampCollected) {
        this.stampCollected = stampCollected;
    }
}
