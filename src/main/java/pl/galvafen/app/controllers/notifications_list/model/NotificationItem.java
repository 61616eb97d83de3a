/*
 * Gson model of a single notification, mapping the JSON keys title, message, time, image_url and
 * tags to read-only fields.
 */
package pl.galvafen.app.controllers.notifications_list.model;

import c.d.b.a.Expose;
import c.d.b.a.SerializedName;

import java.util.List;

public class NotificationItem {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Stays null when the JSON has no tags key; the ids are looked up as RealmTag ids by the row
     * holder.
     */
    @Expose
    @SerializedName("tags")
    private List<Integer> tags = null;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public List<Integer> getTags() {
        return tags;
    }

    public String getTime() {
        return time;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
