/*
 * Realm-stored quiz record whose fields are filled from JSON keys such as threshold_1 or radius.
 * Each value has a pair of read methods, one delegating to the other, so both names return the
 * same field; only id and name pass through realmGet$ accessors, the rest read their fields
 * directly. Time is the only value with a setter, again split into a delegating pair.
 * QuizzesHolder parses location into coordinates and subtracts radius from a distance in metres.
 */
package pl.galvafen.app.controllers.quiz.list.model;

import c.d.b.a.Expose;
import c.d.b.a.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Quiz extends RealmObject {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("limit")
    private Integer limit;
    @Expose
    @SerializedName("time")
    private Long time;
    @Expose
    @SerializedName("threshold_1")
    private String threshold1;
    @Expose
    @SerializedName("threshold_2")
    private String threshold2;
    @Expose
    @SerializedName("threshold_3")
    private String threshold3;
    @Expose
    @SerializedName("threshold_4")
    private String threshold4;
    @Expose
    @SerializedName("threshold_text_1")
    private String thresholdText1;
    @Expose
    @SerializedName("threshold_text_2")
    private String thresholdText2;
    @Expose
    @SerializedName("threshold_text_3")
    private String thresholdText3;
    @Expose
    @SerializedName("threshold_text_4")
    private String thresholdText4;
    /**
     * Text form of the quiz coordinates, parsed by CoordinateParser.parseLocation in
     * QuizzesHolder; when it is null, onEvent there skips the distance update.
     */
    @Expose
    @SerializedName("location")
    private String location;
    /**
     * Subtracted from a metre distance in QuizzesHolder and passed to the map screen with the
     * coordinates.
     */
    @Expose
    @SerializedName("radius")
    private Integer radius;

    /**
     * The proxy call runs only when the instance is a RealmObjectProxy; a plain Quiz skips it.
     */
    public Quiz() {
        if (this instanceof RealmObjectProxy) { ((RealmObjectProxy) this).n(); }
    }

    public Integer getId() {
        return realmGet$id();
    }

    public Integer realmGet$id() {
        return id;
    }

    public String getName() {
        return realmGet$name();
    }

    public String realmGet$name() {
        return name;
    }

    /**
     * The paired names such as getImageUrl or getLimitValue return exactly what the plain getter
     * returns, which is null when the JSON left that field out.
     */
    public String getImageUrl() {
        return getImage();
    }

    public String getImage() {
        return image;
    }

    public Integer getLimitValue() {
        return getLimit();
    }

    public Integer getLimit() {
        return limit;
    }

    public Long getTimeValue() {
        return getTime();
    }

    public Long getTime() {
        return time;
    }

    /**
     * Writes through setTimeInternal, so getTime and getTimeValue then return the new value.
     */
    public void setTime(Long time) {
        setTimeInternal(time);
    }

    public void setTimeInternal(Long time) {
        this.time = time;
    }

    public String getFirstThreshold() {
        return getThreshold1();
    }

    public String getThreshold1() {
        return threshold1;
    }

    public String getSecondThreshold() {
        return getThreshold2();
    }

    public String getThreshold2() {
        return threshold2;
    }

    public String getThirdThreshold() {
        return getThreshold3();
    }

    public String getThreshold3() {
        return threshold3;
    }

    public String getFourthThreshold() {
        return getThreshold4();
    }

    public String getThreshold4() {
        return threshold4;
    }

    public String getFirstThresholdText() {
        return getThresholdText1();
    }

    public String getThresholdText1() {
        return thresholdText1;
    }

    public String getSecondThresholdText() {
        return getThresholdText2();
    }

    public String getThresholdText2() {
        return thresholdText2;
    }

    public String getThirdThresholdText() {
        return getThresholdText3();
    }

    public String getThresholdText3() {
        return thresholdText3;
    }

    public String getFourthThresholdText() {
        return getThresholdText4();
    }

    public String getThresholdText4() {
        return thresholdText4;
    }

    public String getLocationValue() {
        return getLocation();
    }

    public String getLocation() {
        return location;
    }

    public Integer getRadiusValue() {
        return getRadius();
    }

    public Integer getRadius() {
        return radius;
    }

    /**
     * Returns the name itself, which is null when the JSON carried no name.
     */
    @Override
    public String toString() {
        return getName();
    }
}
