/*
 * Gson model of one notification: title, message, tag ids, time and image URL, each mapped from
 * its JSON key by @SerializedName and read only through getters.
 */
package pl.belrador.app.controllers.notifications_list.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationItem {


    @Expose

    @SerializedName("title")
    private String title;

    @Expose

    @SerializedName("message")
    private String message;


    public List<Integer> getTags() {
        return tags;
    }

    /**
     * Stays null if the JSON has no tags key, so callers must check it before iterating.
     */
    @Expose

    @SerializedName("tags")
    private List<Integer> tags = null;

    @Expose

    @SerializedName("time")
    private String time;

    @Expose

    @SerializedName("image_url")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
