/*
 * Gson model of one campaign in the short list: id, image URL, title and expiry text, all kept as
 * the strings received.
 */
package pl.belrador.app.controllers.stamps.list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Campaign {

    /**
     * camp_id arrives as a string; CampaignListPresenter parses it to a long when binding the
     * click listener.
     */
    @SerializedName("camp_id")
    @Expose
    private
    String id;

    @SerializedName("camp_img")
    @Expose
    private
    String imageUrl;

    @SerializedName("camp_title")
    @Expose
    private
    String title;

    @Expose
    @SerializedName("camp_expiries")
    private
    String expiries;

    public String getExpiries() {
        return expiries;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }
}
