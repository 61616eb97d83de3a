/*
 * Holds a Firebase push's data fields as bound by Gson. title and body fill the notification, lang
 * filters by app language, image_url selects the layout, and action and details become intent
 * extras. tags arrives as a JSON-array string, and FirebaseMessaging stores its parsed form
 * through setTagIds.
 */
package pl.belrador.app.firebase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PushMessage {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("tags")
    @Expose
    private String tags;
    /**
     * Gson turns the numeric string from the data map into an Integer; a missing key leaves null,
     * which is passed on as the intent extra.
     */
    @SerializedName("action")
    @Expose
    private Integer action;
    @SerializedName("details")
    @Expose
    private Integer details;
    /**
     * Not filled from the push directly; it stays null unless tags parsed.
     */
    private List<Integer> tagIds;

    public void setTagIds(List<Integer> tagIds) {
        this.tagIds = tagIds;
    }

    public Integer getDetails() {
        return details;
    }

    public String getBody() {
        return body;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLang() {
        return lang;
    }

    public List<Integer> getTagIds() {
        return tagIds;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public Integer getAction() {
        return action;
    }
}
