/*
 * One guide entry that Gson parses from JSON and Realm stores, each field taking the JSON key
 * named in its SerializedName. The public getters read through the realmGet$ accessors, which
 * Realm's generated proxy overrides for stored objects, so they return database values instead of
 * the plain fields. The media list reuses the news details item type, so each media entry follows
 * that class's JSON shape.
 */
package pl.belrador.app.controllers.offline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.pl_belrador_app_controllers_offline_model_GuideItemRealmProxyInterface;

import pl.belrador.app.controllers.news.details.model.NewsDetailItem;

public class GuideItem extends RealmObject implements pl_belrador_app_controllers_offline_model_GuideItemRealmProxyInterface {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_parent")
    @Expose
    private Integer parentId;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The key here is description, unlike GuideCategory, whose description comes from desc.
     */
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("lang")
    @Expose
    private String lang;
    /**
     * Stores the youtube_url value as given; this class does not check or reshape it.
     */
    @SerializedName("youtube_url")
    @Expose
    private String youtubeUrl;
    /**
     * number has no public getter, so readers call realmGet$number directly.
     */
    @SerializedName("number")
    @Expose
    private Integer number;
    @SerializedName("audioguide")
    @Expose
    private String audioguide;
    /**
     * Likewise, beacon has only the realmGet$beacon accessor.
     */
    @SerializedName("beacon")
    @Expose
    private String beacon;
    /**
     * Kept as text exactly as the JSON gives it; this class does no numeric parsing.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("media")
    @Expose
    private RealmList<NewsDetailItem> media;


    /**
     * Starts media as null, so getMedia returns null when the JSON has no media key; the other
     * fields stay null until they are filled.
     */
    public GuideItem() {
        realmSet$media(null);
    }


    /**
     * Each getter returns null for a key absent from the JSON, since every value is a boxed type
     * or an object.
     */
    public String getDescription() {
        return realmGet$description();
    }

    public Integer getId() {
        return realmGet$id();
    }

    public String getLang() {
        return realmGet$lang();
    }

    public String getAudioguide() {
        return realmGet$audioguide();
    }

    public Integer getParentId() {
        return realmGet$parentId();
    }

    public String getLatitude() {
        return realmGet$latitude();
    }

    /**
     * The raw RealmList from realmGet$media is returned as RealmList<NewsDetailItem> through an
     * unchecked conversion.
     */
    public RealmList<NewsDetailItem> getMedia() {
        return realmGet$media();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getYoutubeUrl() {
        return realmGet$youtubeUrl();
    }


    @Override
    public String realmGet$youtubeUrl() {
        return youtubeUrl;
    }

    @Override
    public void realmSet$latitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public String realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$parentId(Integer parentId) {
        this.parentId = parentId;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$media(RealmList media) {
        this.media = media;
    }

    @Override
    public Integer realmGet$number() {
        return number;
    }

    @Override
    public void realmSet$audioguide(String audioguide) {
        this.audioguide = audioguide;
    }

    @Override
    public void realmSet$number(Integer number) {
        this.number = number;
    }

    @Override
    public void realmSet$youtubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    @Override
    public void realmSet$beacon(String beacon) {
        this.beacon = beacon;
    }

    @Override
    public String realmGet$beacon() {
        return beacon;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$lang() {
        return lang;
    }

    @Override
    public void realmSet$description(String value) {
        this.description = value;
    }

    @Override
    public void realmSet$id(Integer value) {
        this.id = value;
    }

    @Override
    public void realmSet$lang(String value) {
        this.lang = value;
    }

    @Override
    public String realmGet$audioguide() {
        return audioguide;
    }

    @Override
    public RealmList realmGet$media() {
        return media;
    }

    @Override
    public Integer realmGet$parentId() {
        return this.parentId;
    }

}
