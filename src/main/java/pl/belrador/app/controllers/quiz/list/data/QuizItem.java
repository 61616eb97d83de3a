package pl.belrador.app.controllers.quiz.list.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.Ea;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-persisted quiz that Gson also fills from JSON; only fields marked with Expose take part
 * when Gson is set to require it.
 */
public class QuizItem extends RealmObject implements Ea {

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
    @SerializedName("update_time")
    private String updateTime;

    @Expose
    @SerializedName("email")
    private String email;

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

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("radius")
    private Integer radius;

    public QuizItem() {
        // A managed proxy subclass needs its Realm context injected before any accessor runs; a
        // plain instance skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getThresholdText3() {
        // Public getters go through the Ea accessor methods rather than the fields, so a proxy
        // subclass that overrides them is what gets read.
        return na();
    }

    public String getThresholdText4() {
        return ja();
    }

    /**
     * Raw number as delivered in the "time" JSON key; its unit is not fixed here.
     */
    public Long getTime() {
        return fa();
    }

    public void setTime(Long time) {
        a(time);
    }

    public Integer getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getImage() {
        return p();
    }

    public Integer getLimit() {
        return ka();
    }

    public String getLocation() {
        return r();
    }

    public Integer getRadius() {
        return y();
    }

    @Override
    public String toString() {
        return getName();
    }

    public String getThreshold1() {
        return Z();
    }

    public String getThreshold2() {
        return ga();
    }

    public String getThreshold3() {
        // The getters are cross-wired by name: getThreshold3 reads L, getThresholdText3 reads na,
        // getThresholdText4 reads ja, and so on. Match each getter to its field through these
        // accessors, not through the letters.
        return L();
    }

    public String getThreshold4() {
        return T();
    }

    public String getThresholdText1() {
        return W();
    }

    public String getThresholdText2() {
        return aa();
    }

    @Override
    public void B(String email) {
        this.email = email;
    }

    @Override
    public String L() {
        return threshold3;
    }

    @Override
    public String T() {
        return threshold4;
    }

    @Override
    public String W() {
        return thresholdText1;
    }

    @Override
    public String Y() {
        return email;
    }

    @Override
    public String Z() {
        return threshold1;
    }

    @Override
    public void a(Long time) {
        this.time = time;
    }

    @Override
    public String aa() {
        return thresholdText2;
    }

    @Override
    public void b(Integer radius) {
        this.radius = radius;
    }

    @Override
    public void b(String image) {
        this.image = image;
    }

    @Override
    public void e(String location) {
        this.location = location;
    }

    @Override
    public Long fa() {
        return time;
    }

    @Override
    public String ga() {
        return threshold2;
    }

    @Override
    public String ha() {
        return updateTime;
    }

    @Override
    public void i(String threshold4) {
        this.threshold4 = threshold4;
    }

    @Override
    public void j(Integer limit) {
        this.limit = limit;
    }

    @Override
    public void j(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String ja() {
        return thresholdText4;
    }

    @Override
    public void k(String thresholdText4) {
        this.thresholdText4 = thresholdText4;
    }

    @Override
    public Integer ka() {
        return limit;
    }

    @Override
    public void l(String thresholdText3) {
        this.thresholdText3 = thresholdText3;
    }

    @Override
    public void m(String threshold2) {
        this.threshold2 = threshold2;
    }

    @Override
    public String na() {
        return thresholdText3;
    }

    @Override
    public void o(String thresholdText2) {
        this.thresholdText2 = thresholdText2;
    }

    @Override
    public String p() {
        return image;
    }

    @Override
    public void p(String threshold3) {
        this.threshold3 = threshold3;
    }

    @Override
    public String r() {
        return location;
    }

    @Override
    public void r(String thresholdText1) {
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
    public Integer y() {
        return radius;
    }

    @Override
    public void z(String threshold1) {
        this.threshold1 = threshold1;
    }
}
