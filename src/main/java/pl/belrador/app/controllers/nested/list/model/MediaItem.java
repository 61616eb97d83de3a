/*
 * Flattens a guide item into a list entry for JSON. It keeps the description, id, language, title
 * and latitude, and only the first of the item's media entries.
 */
package pl.belrador.app.controllers.nested.list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.belrador.app.controllers.news.details.model.NewsDetailItem;
import pl.belrador.app.controllers.offline.model.GuideItem;

public class MediaItem {

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("id")
    @Expose
    private Integer itemId;

    @SerializedName("media")
    @Expose
    private NewsDetailItem media;

    @SerializedName("lang")
    @Expose
    private String lang;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("latitude")
    @Expose
    private String latitude;

    public MediaItem(GuideItem item) {
        this.description = item.getDescription();
        this.itemId = item.getId();
        // Media stays null when the item has no media list or an empty one, so callers of getMedia
        // must handle null. With three entries, only index 0 is kept.
        if (item.getMedia() != null && item.getMedia().size() > 0)
            this.media = item.getMedia().get(0);
        this.lang = item.getLang();
        this.title = item.getTitle();
        this.latitude = item.getLatitude();
    }

    public Integer getItemId() {
        return itemId;
    }

    public NewsDetailItem getMedia() {
        return media;
    }

    public String getTitle() {
        return title;
    }

}
