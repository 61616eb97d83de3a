/*
 * Realm-persisted offline item parsed by Gson, with each field bound to a JSON key. It carries
 * text, an audioguide and a YouTube link, a latitude string and a list of DetailItem media. Public
 * getters delegate to inner accessors or to the realmGet$ overrides from W, so pairs such as
 * getTitle and getTitleValue return the same field.
 */
package pl.galvafen.app.controllers.offline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.W;

import pl.galvafen.app.controllers.news.details.model.DetailItem;

public class OfflineItem extends RealmObject implements W {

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
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("youtube_url")
    @Expose
    private String youtubeUrl;
    @SerializedName("audioguide")
    @Expose
    private String audioguide;
    /**
     * latitude is kept as the raw JSON string; nothing here parses it into a number.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("media")
    @Expose
    private RealmList<DetailItem> media;

    /**
     * media starts null, so getMedia returns null when the JSON has no media key.
     */
    public OfflineItem() {
        setMedia(null);
    }

    /**
     * description is the one text field read through a realmGet$ override rather than a plain
     * accessor.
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

    public String getAudioguideUrl() {
        return getAudioguide();
    }

    public Integer getParentId() {
        return getIdParent();

    }

    public String getAudioguide() {
        return audioguide;
    }

    public String getLatitude() {
        return getLatitudeValue();

    }

    public RealmList<DetailItem> getMedia() {
        return getMediaList();
    }

    public String getTitle() {
        return getTitleValue();

    }

    public String getYoutubeUrl() {
        return getYoutubeUrlValue();
    }

    public String getYoutubeUrlValue() {
        return youtubeUrl;
    }

    public String getLatitudeValue() {
        return latitude;
    }

    /**
     * Accepts a raw RealmList, so elements that are not DetailItem are not rejected here.
     */
    public void setMedia(RealmList media) {
        this.media = media;
    }

    public String getTitleValue() {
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

    public RealmList getMediaList() {
        return media;
    }

    public Integer getIdParent() {
        return parentId;
    }
}
