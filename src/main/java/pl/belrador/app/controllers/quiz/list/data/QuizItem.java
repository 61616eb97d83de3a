/*
 * Holds one quiz entry as both a Realm-persisted object and a Gson-mapped record, with each field
 * carrying the JSON key it is read from, such as threshold_text_1 for thresholdText1. The public
 * getters, and the one named public setter for time, delegate to realmGet$/realmSet$ accessors,
 * which read and write the plain fields. When the object is a Realm-managed proxy subclass, the
 * proxy overrides those accessors, so the same getters return database values. For an unmanaged
 * instance, created with new or by Gson, the fields themselves are the storage.
 */
package pl.belrador.app.controllers.quiz.list.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.pl_belrador_app_controllers_quiz_list_data_QuizItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class QuizItem extends RealmObject implements pl_belrador_app_controllers_quiz_list_data_QuizItemRealmProxyInterface {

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

    /**
     * time is the only field with a named public setter, setTime; every other field is written
     * through its realmSet$ accessor or by Gson.
     */
    @Expose
    @SerializedName("time")
    private Long time;

    /**
     * updateTime and email have no named getter or setter; they are read and written only through
     * their realmGet$/realmSet$ accessors.
     */
    @Expose
    @SerializedName("update_time")
    private String updateTime;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * threshold1 to threshold4 are kept as strings exactly as received, and thresholdText1 to
     * thresholdText4 below follow the same numbering.
     */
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
     * location is a coordinate string that QuizzesHolder passes to CoordinateParser.parseLocation;
     * when it is null, the holder skips its distance check entirely.
     */
    @Expose
    @SerializedName("location")
    private String location;

    /**
     * QuizzesHolder subtracts radius from a distance in meters, so radius is treated as meters
     * there: a 250 m distance with radius 100 gives 150 m to the edge.
     */
    @Expose
    @SerializedName("radius")
    private Integer radius;

    /**
     * Realm creates managed objects as RealmObjectProxy subclasses, and for those the object
     * context is injected here; a plain new QuizItem() or a Gson-built instance skips this branch.
     */
    public QuizItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getThresholdText3() {
        // Public getters go through the realmGet$ accessor methods rather than the fields, so a proxy
        // subclass that overrides them is what gets read.
        return realmGet$thresholdText3();
    }

    public String getThresholdText4() {
        return realmGet$thresholdText4();
    }

    public Long getTime() {
        return realmGet$time();
    }

    public void setTime(Long time) {
        realmSet$time(time);
    }

    public Integer getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getImage() {
        return realmGet$image();
    }

    public Integer getLimit() {
        return realmGet$limit();
    }

    public String getLocation() {
        return realmGet$location();
    }

    public Integer getRadius() {
        return realmGet$radius();
    }

    /**
     * toString returns the name, so an item without a name yields null rather than a default
     * object description.
     */
    @Override
    public String toString() {
        return getName();
    }

    public String getThreshold1() {
        return realmGet$threshold1();
    }

    public String getThreshold2() {
        return realmGet$threshold2();
    }

    public String getThreshold3() {
        return realmGet$threshold3();
    }

    public String getThreshold4() {
        return realmGet$threshold4();
    }

    public String getThresholdText1() {
        return realmGet$thresholdText1();
    }

    public String getThresholdText2() {
        return realmGet$thresholdText2();
    }

    /**
     * For an unmanaged instance these accessors hold all of the storage logic: each one only reads
     * or writes its field, with no checks, so null is accepted for every value.
     */
    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public String realmGet$threshold3() {
        return threshold3;
    }

    @Override
    public String realmGet$threshold4() {
        return threshold4;
    }

    @Override
    public String realmGet$thresholdText1() {
        return thresholdText1;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$threshold1() {
        return threshold1;
    }

    @Override
    public void realmSet$time(Long time) {
        this.time = time;
    }

    @Override
    public String realmGet$thresholdText2() {
        return thresholdText2;
    }

    @Override
    public void realmSet$radius(Integer radius) {
        this.radius = radius;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public Long realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$threshold2() {
        return threshold2;
    }

    @Override
    public String realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$threshold4(String threshold4) {
        this.threshold4 = threshold4;
    }

    @Override
    public void realmSet$limit(Integer limit) {
        this.limit = limit;
    }

    @Override
    public void realmSet$updateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String realmGet$thresholdText4() {
        return thresholdText4;
    }

    @Override
    public void realmSet$thresholdText4(String thresholdText4) {
        this.thresholdText4 = thresholdText4;
    }

    @Override
    public Integer realmGet$limit() {
        return limit;
    }

    @Override
    public void realmSet$thresholdText3(String thresholdText3) {
        this.thresholdText3 = thresholdText3;
    }

    @Override
    public void realmSet$threshold2(String threshold2) {
        this.threshold2 = threshold2;
    }

    @Override
    public String realmGet$thresholdText3() {
        return thresholdText3;
    }

    @Override
    public void realmSet$thresholdText2(String thresholdText2) {
        this.thresholdText2 = thresholdText2;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$threshold3(String threshold3) {
        this.threshold3 = threshold3;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$thresholdText1(String thresholdText1) {
        this.thresholdText1 = thresholdText1;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public Integer realmGet$radius() {
        return radius;
    }

    @Override
    public void realmSet$threshold1(String threshold1) {
        this.threshold1 = threshold1;
    }
}
