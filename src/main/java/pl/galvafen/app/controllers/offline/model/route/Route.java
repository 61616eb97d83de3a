/*
 * Realm-persisted route parsed by Gson, with each field bound to a JSON key through
 * @SerializedName and @Expose. It holds text and links, a color string, length and duration as
 * Doubles, a start Coordinate, an ordered list of RouteLocation points, DetailItem media, a
 * category id and an out_of_route_sound string. Public getters delegate either to a Value or List
 * accessor or to the realmGet$ overrides from Z, and each returns its field unchanged, with no
 * defaults or conversions. RouteContent groups these routes with OfflineCategory entries.
 */
package pl.galvafen.app.controllers.offline.model.route;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.Z;

import pl.galvafen.app.controllers.geo.Coordinate;
import pl.galvafen.app.controllers.geo.RouteLocation;
import pl.galvafen.app.controllers.news.details.model.DetailItem;

public class Route extends RealmObject implements Z {

    @SerializedName(value = "title")
    @Expose
    private String title;
    @SerializedName(value = "youtube_url")
    @Expose
    private String youtubeUrl;
    @SerializedName(value = "color")
    @Expose
    private String color;
    @SerializedName(value = "lang")
    @Expose
    private String lang;
    @SerializedName(value = "id")
    @Expose
    private Integer id;
    @SerializedName(value = "desc")
    @Expose
    private String desc;
    /**
     * length and duration are boxed Doubles, so a route whose JSON omits them returns null rather
     * than 0.0, and unboxing such a value throws NullPointerException.
     */
    @SerializedName(value = "length")
    @Expose
    private Double length;
    /**
     * start_point maps to a single Coordinate object, kept apart from the points list.
     */
    @SerializedName(value = "start_point")
    @Expose
    private Coordinate startPoint;
    @SerializedName(value = "points")
    @Expose
    private RealmList<RouteLocation> points;
    @SerializedName(value = "duration")
    @Expose
    private Double duration;
    @SerializedName(value = "image")
    @Expose
    private String image;
    @SerializedName(value = "audioguide")
    @Expose
    private String audioguide;
    @SerializedName(value = "media")
    @Expose
    private RealmList<DetailItem> media;
    /**
     * category_id is kept as a bare Integer; the OfflineCategory it refers to is not resolved in
     * this class.
     */
    @SerializedName(value = "category_id")
    @Expose
    private Integer categoryId;
    @SerializedName(value = "out_of_route_sound")
    @Expose
    private String outOfRouteSound;

    /**
     * media and points both start null, so getMedia and getPoints return null unless the JSON
     * supplied those arrays.
     */
    public Route() {
        setMedia(null);
        setPoints(null);
    }

    public String getTitle() {
        return getTitleValue();
    }

    public String getYoutubeUrl() {
        return getYoutubeUrlValue();
    }

    /**
     * color is returned as the raw JSON string, with no parsing.
     */
    public String getColor() {
        return realmGet$color();
    }

    public Integer getId() {
        return realmGet$id();
    }

    public String getLang() {
        return realmGet$lang();
    }

    public String getAudioguide() {
        return getAudioguideValue();
    }

    public Integer getCategoryId() {
        return getCategoryIdValue();

    }

    public String getDesc() {
        return getDescValue();
    }

    public Double getDuration() {
        return getDurationValue();
    }

    public String getImage() {
        return getImageValue();
    }

    public Double getLength() {
        return getLengthValue();
    }

    public RealmList<DetailItem> getMedia() {
        return getMediaList();
    }

    public String getOutOfRouteSound() {
        return getOutOfRouteSoundValue();
    }

    public RealmList<RouteLocation> getPoints() {
        return getPointsList();
    }

    public Coordinate getStartPoint() {
        return getStartPointValue();
    }

    public String getYoutubeUrlValue() {
        return youtubeUrl;
    }

    public Double getDurationValue() {
        return duration;
    }

    public Coordinate getStartPointValue() {
        return startPoint;
    }

    public Integer getCategoryIdValue() {
        return categoryId;
    }

    public String getOutOfRouteSoundValue() {
        return outOfRouteSound;
    }

    /**
     * The setters take a raw RealmList, so the element type is not checked when a list is set
     * here.
     */
    public void setMedia(RealmList media) {
        this.media = media;
    }

    public void setPoints(RealmList points) {
        this.points = points;
    }

    public Double getLengthValue() {
        return length;
    }

    public String getImageValue() {
        return image;
    }

    public String getTitleValue() {
        return title;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$lang() {
        return lang;
    }

    public String getAudioguideValue() {
        return audioguide;
    }

    public String getDescValue() {
        return desc;
    }

    public RealmList getPointsList() {
        return points;
    }

    public RealmList getMediaList() {
        return media;
    }
}
