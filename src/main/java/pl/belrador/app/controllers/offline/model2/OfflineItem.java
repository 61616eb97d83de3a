package pl.belrador.app.controllers.offline.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.ya;

import pl.belrador.app.controllers.news.details.model.NewsDetailItem;
import pl.belrador.app.controllers.tour.model.GeoPoint;
import pl.belrador.app.controllers.tour.model.RoutePoint;

/**
 * Realm-persisted catalog entry; the Expose/SerializedName keys map JSON fields onto the columns
 * below.
 */
public class OfflineItem extends RealmObject implements ya
{
    /**
     * Filled from JSON key "id" but exposed as getId(), so the field name and the accessor name
     * differ.
     */
    @Expose
    @SerializedName("id")
    private Integer itemId;
    @Expose
    @SerializedName("category_id")
    private Integer categoryId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("lang")
    private String lang;
    @Expose
    @SerializedName("desc")
    private String desc;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("youtube_url")
    private String youtubeUrl;
    @Expose
    @SerializedName("audioguide")
    private String audioguide;
    @Expose
    @SerializedName("out_of_route_sound")
    private String outOfRouteSound;
    @Expose
    @SerializedName("media")
    private RealmList<NewsDetailItem> media;
    @Expose
    @SerializedName("duration")
    private Double duration;
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("length")
    private Double length;
    @Expose
    @SerializedName("start_point")
    private GeoPoint startPoint;
    @Expose
    @SerializedName("points")
    private RealmList<RoutePoint> points;

    /**
     * The lists start as null, not empty; callers must null-check getMedia() and getPoints()
     * before iterating.
     */
    public OfflineItem() {
        // a managed proxy sets up its realm context before the lists are reset
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        // The cast is required: c is overloaded for RealmList and String, so a bare null would not
        // compile.
        this.c((RealmList<NewsDetailItem>)null);
        // d has RealmList, Double and String overloads; the cast selects the points setter.
        this.d((RealmList<RoutePoint>)null);
    }
    
    /**
     * Public getters go through the overridable accessors instead of reading fields, so an
     * override of an accessor also changes what the getter returns.
     */
    public Integer getId() {
        return this.realmGet$id();
    }
    
    public Integer getCategoryId() {
        return this.Q();
    }
    
    public String getTitle() {
        return this.q();
    }
    
    public String getLang() {
        return this.realmGet$lang();
    }
    
    public String getImage() {
        return this.p();
    }
    
    public String getYoutubeUrl() {
        return this.A();
    }
    
    public String getAudioguide() {
        return this.s();
    }
    
    public String getOutOfRouteSound() {
        return this.V();
    }
    
    public Double getDuration() {
        return this.H();
    }
    
    public String getColor() {
        return this.realmGet$color();
    }
    
    public Double getLength() {
        return this.da();
    }
    
    public RealmList<NewsDetailItem> getMedia() {
        return this.w();
    }
    
    public String getDesc() {
        return this.t();
    }
    
    public RealmList<RoutePoint> getPoints() {
        return this.v();
    }
    
    public GeoPoint getStartPoint() {
        return this.N();
    }
    
    /**
     * The short-named accessor overloads differ only by parameter type; changing a field's type
     * can make one overload clash with another or start calling a different one.
     */
    @Override
    public RealmList w() {
        return this.media;
    }
    
    @Override
    public void c(final RealmList media) {
        this.media = media;
    }
    
    @Override
    public Double H() {
        return this.duration;
    }
    
    /**
     * Only the overload's parameter type marks this as the duration setter; d(Double) sets length
     * instead.
     */
    @Override
    public void e(final Double duration) {
        this.duration = duration;
    }
    
    @Override
    public Double da() {
        return this.length;
    }
    
    @Override
    public void d(final Double length) {
        this.length = length;
    }
    
    @Override
    public String q() {
        return this.title;
    }
    
    @Override
    public void a(final String title) {
        this.title = title;
    }
    
    @Override
    public String t() {
        return this.desc;
    }
    
    /**
     * Sets desc; c(RealmList) sets media, so a String argument versus a list argument picks the
     * field.
     */
    @Override
    public void c(final String desc) {
        this.desc = desc;
    }
    
    @Override
    public RealmList v() {
        return this.points;
    }
    
    @Override
    public void d(final RealmList points) {
        this.points = points;
    }
    
    @Override
    public GeoPoint N() {
        return this.startPoint;
    }
    
    @Override
    public void a(final GeoPoint startPoint) {
        this.startPoint = startPoint;
    }
    
    @Override
    public void g(final Integer categoryId) {
        this.categoryId = categoryId;
    }
    
    @Override
    public Integer Q() {
        return this.categoryId;
    }
    
    /**
     * g(Integer) sets categoryId and g(String) sets youtubeUrl; the argument type alone decides.
     */
    @Override
    public void g(final String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }
    
    @Override
    public String A() {
        return this.youtubeUrl;
    }
    
    @Override
    public void s(final String outOfRouteSound) {
        this.outOfRouteSound = outOfRouteSound;
    }
    
    @Override
    public String V() {
        return this.outOfRouteSound;
    }
    
    @Override
    public String p() {
        return this.image;
    }
    
    @Override
    public void b(final String image) {
        this.image = image;
    }
    
    @Override
    public String s() {
        return this.audioguide;
    }
    
    /**
     * Sets audioguide; do not confuse it with d(Double), which sets length, or d(RealmList), which
     * sets points.
     */
    @Override
    public void d(final String audioguide) {
        this.audioguide = audioguide;
    }
    
    @Override
    public String realmGet$color() {
        return this.color;
    }
    
    @Override
    public Integer realmGet$id() {
        return this.itemId;
    }
    
    @Override
    public String realmGet$lang() {
        return this.lang;
    }
    
    @Override
    public void realmSet$color(final String color) {
        this.color = color;
    }
    
    @Override
    public void realmSet$id(final Integer itemId) {
        this.itemId = itemId;
    }
    
    @Override
    public void realmSet$lang(final String lang) {
        this.lang = lang;
    }
}
