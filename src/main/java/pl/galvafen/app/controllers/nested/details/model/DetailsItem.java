/*
 * A details item built from an offline copy. It adds an audio guide, latitude and YouTube URL to
 * the base details item. Gson maps each added field from the JSON key in its annotation.
 */
package pl.galvafen.app.controllers.nested.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.H;

import pl.galvafen.app.controllers.offline.model.OfflineItem;

public class DetailsItem extends pl.galvafen.app.controllers.base.base_details.DetailsItem implements H {

    @SerializedName("audioguide")
    @Expose
    private String audioGuide;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("youtube_url")
    @Expose
    private String youtubeUrl;

    /**
     * Copies values from the OfflineItem, while itemId comes from the caller. Media, title and
     * description fill fields inherited from the base details item.
     */
    public DetailsItem(OfflineItem item, Integer itemId) {
        this.itemId = itemId;
        this.audioGuide = item.getAudioguideUrl();
        this.media = item.getMedia();
        this.title = item.getTitle();
        this.description = item.getDescription();
        this.latitude = item.getLatitude();
        this.youtubeUrl = item.getYoutubeUrl();
    }

    public String getAudioGuide() {
        return audioGuide;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }
}
