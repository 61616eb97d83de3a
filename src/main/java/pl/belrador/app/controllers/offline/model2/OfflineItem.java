/*
 * Stores one offline guide entry that Gson fills from JSON and Realm persists: ids, localized
 * text, media links, route metrics, a start point and the ordered route points. Each public getter
 * delegates to a realmGet$ accessor, and each realmGet$/realmSet$ pair is the only code that
 * touches its field. A subclass that overrides the accessors therefore takes over storage without
 * any change to callers. Every field carries @Expose, so a Gson instance configured to require
 * that annotation still reads and writes all of them.
 */
package pl.belrador.app.controllers.offline.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_belrador_app_controllers_offline_model2_OfflineItemRealmProxyInterface;

import pl.belrador.app.controllers.news.details.model.NewsDetailItem;
import pl.belrador.app.controllers.tour.model.GeoPoint;
import pl.belrador.app.controllers.tour.model.RoutePoint;

public class OfflineItem extends RealmObject implements pl_belrador_app_controllers_offline_model2_OfflineItemRealmProxyInterface
{
    /**
     * The JSON key "id" lands in itemId, but the code reaches it only through getId and the
     * realmGet$id/realmSet$id pair, never through an accessor named after itemId.
     */
    @Expose
    @SerializedName("id")
    private Integer itemId;
    /**
     * This is a boxed Integer, so when "category_id" is missing from the JSON the field stays null
     * instead of becoming 0, and callers must check for null before unboxing.
     */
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
    /**
     * The constructor resets this list to null, so getMedia returns null unless the JSON or a
     * later realmSet$media call supplied a list.
     */
    @Expose
    @SerializedName("media")
    private RealmList<NewsDetailItem> media;
    /**
     * Duration and length are boxed Double values, so an absent value reads back as null rather
     * than 0.0.
     */
    @Expose
    @SerializedName("duration")
    private Double duration;
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("length")
    private Double length;
    /**
     * This is a single GeoPoint kept apart from the RoutePoint list below, and getStartPoint
     * returns it exactly as stored, which may be null.
     */
    @Expose
    @SerializedName("start_point")
    private GeoPoint startPoint;
    /**
     * The route points are kept in the order the JSON array lists them, because RealmList is an
     * ordered list. Like media, this list starts as null after construction.
     */
    @Expose
    @SerializedName("points")
    private RealmList<RoutePoint> points;

    public OfflineItem() {
        // a managed proxy sets up its realm context before the lists are reset
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        // Both lists are reset through the realmSet$ methods rather than by direct field
        // assignment, so an overriding subclass handles the reset once its context has been
        // injected above.
        this.realmSet$media((RealmList<NewsDetailItem>)null);
        this.realmSet$points((RealmList<RoutePoint>)null);
    }
    
    /**
     * Returns the value that the JSON "id" key populated into itemId.
     */
    public Integer getId() {
        return this.realmGet$id();
    }
    
    public Integer getCategoryId() {
        return this.realmGet$categoryId();
    }
    
    public String getTitle() {
        return this.realmGet$title();
    }
    
    public String getLang() {
        return this.realmGet$lang();
    }
    
    public String getImage() {
        return this.realmGet$image();
    }
    
    public String getYoutubeUrl() {
        return this.realmGet$youtubeUrl();
    }
    
    public String getAudioguide() {
        return this.realmGet$audioguide();
    }
    
    public String getOutOfRouteSound() {
        return this.realmGet$outOfRouteSound();
    }
    
    public Double getDuration() {
        return this.realmGet$duration();
    }
    
    public String getColor() {
        return this.realmGet$color();
    }
    
    public Double getLength() {
        return this.realmGet$length();
    }
    
    public RealmList<NewsDetailItem> getMedia() {
        return this.realmGet$media();
    }
    
    public String getDesc() {
        return this.realmGet$desc();
    }
    
    public RealmList<RoutePoint> getPoints() {
        return this.realmGet$points();
    }
    
    public GeoPoint getStartPoint() {
        return this.realmGet$startPoint();
    }
    
    @Override
    public RealmList realmGet$media() {
        return this.media;
    }
    
    @Override
    public void realmSet$media(final RealmList media) {
        this.media = media;
    }
    
    @Override
    public Double realmGet$duration() {
        return this.duration;
    }
    
    @Override
    public void realmSet$duration(final Double duration) {
        this.duration = duration;
    }
    
    @Override
    public Double realmGet$length() {
        return this.length;
    }
    
    @Override
    public void realmSet$length(final Double length) {
        this.length = length;
    }
    
    @Override
    public String realmGet$title() {
        return this.title;
    }
    
    @Override
    public void realmSet$title(final String title) {
        this.title = title;
    }
    
    @Override
    public String realmGet$desc() {
        return this.desc;
    }
    
    @Override
    public void realmSet$desc(final String desc) {
        this.desc = desc;
    }
    
    @Override
    public RealmList realmGet$points() {
        return this.points;
    }
    
    @Override
    public void realmSet$points(final RealmList points) {
        this.points = points;
    }
    
    @Override
    public GeoPoint realmGet$startPoint() {
        return this.startPoint;
    }
    
    @Override
    public void realmSet$startPoint(final GeoPoint startPoint) {
        this.startPoint = startPoint;
    }
    
    @Override
    public void realmSet$categoryId(final Integer categoryId) {
        this.categoryId = categoryId;
    }
    
    @Override
    public Integer realmGet$categoryId() {
        return this.categoryId;
    }
    
    @Override
    public void realmSet$youtubeUrl(final String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }
    
    @Override
    public String realmGet$youtubeUrl() {
        return this.youtubeUrl;
    }
    
    @Override
    public void realmSet$outOfRouteSound(final String outOfRouteSound) {
        this.outOfRouteSound = outOfRouteSound;
    }
    
    @Override
    public String realmGet$outOfRouteSound() {
        return this.outOfRouteSound;
    }
    
    @Override
    public String realmGet$image() {
        return this.image;
    }
    
    @Override
    public void realmSet$image(final String image) {
        this.image = image;
    }
    
    @Override
    public String realmGet$audioguide() {
        return this.audioguide;
    }
    
    @Override
    public void realmSet$audioguide(final String audioguide) {
        this.audioguide = audioguide;
    }
    
    @Override
    public String realmGet$color() {
        return this.color;
    }
    
    /**
     * The accessor name follows the JSON key "id", not the field name itemId.
     */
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
    
    /**
     * Writes itemId. The setter is named after the JSON key rather than the field, in the same way
     * as realmGet$id.
     */
    @Override
    public void realmSet$id(final Integer itemId) {
        this.itemId = itemId;
    }
    
    @Override
    public void realmSet$lang(final String lang) {
        this.lang = lang;
    }
}
