package pl.belrador.app.controllers.offline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.sa;

import pl.belrador.app.controllers.news.details.model.NewsDetailItem;

/**
 * Guide item stored in Realm and filled from JSON, with its media held as a RealmList.
 */
public class GuideItem extends RealmObject implements sa {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Sent as "id_parent" in JSON; links the item to its parent category.
     */
    @SerializedName("id_parent")
    @Expose
    private Integer parentId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("youtube_url")
    @Expose
    private String youtubeUrl;
    @SerializedName("number")
    @Expose
    private Integer number;
    @SerializedName("audioguide")
    @Expose
    private String audioguide;
    @SerializedName("beacon")
    @Expose
    private String beacon;
    /**
     * The JSON key "latitude" maps to a single String; no separate longitude field is kept.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("media")
    @Expose
    private RealmList<NewsDetailItem> media;


    public GuideItem() {
        // Media starts as null, not an empty list, so callers of getMedia must handle null.
        c(null);
    }


    /**
     * Getters go through the interface accessors, not the fields, so the storage layer's versions
     * of these methods are used.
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
        return s();
    }

    public Integer getParentId() {
        return z();
    }

    public String getLatitude() {
        return K();
    }

    public RealmList<NewsDetailItem> getMedia() {
        return w();
    }

    public String getTitle() {
        return q();
    }

    public String getYoutubeUrl() {
        return A();
    }


    /**
     * The accessor methods below implement the storage interface; renaming them breaks that
     * contract.
     */
    @Override
    public String A() {
        return youtubeUrl;
    }

    @Override
    public void A(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public String K() {
        return latitude;
    }

    @Override
    public void a(Integer parentId) {
        this.parentId = parentId;
    }

    @Override
    public void a(String title) {
        this.title = title;
    }

    /**
     * Takes a raw RealmList; the element type is not checked here.
     */
    @Override
    public void c(RealmList media) {
        this.media = media;
    }

    /**
     * number and beacon have accessors but no public getter here.
     */
    @Override
    public Integer ca() {
        return number;
    }

    @Override
    public void d(String audioguide) {
        this.audioguide = audioguide;
    }

    @Override
    public void e(Integer number) {
        this.number = number;
    }

    @Override
    public void g(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    @Override
    public void h(String beacon) {
        this.beacon = beacon;
    }

    @Override
    public String ma() {
        return beacon;
    }

    @Override
    public String q() {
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
    public String s() {
        return audioguide;
    }

    @Override
    public RealmList w() {
        return media;
    }

    @Override
    public Integer z() {
        return this.parentId;
    }

}
