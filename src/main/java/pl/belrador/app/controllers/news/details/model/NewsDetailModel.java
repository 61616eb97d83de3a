/*
 * Detail payload for one news item: it adds the main image url and a location string, sent under
 * the JSON key latitude, to what ItemDetails holds.
 */
package pl.belrador.app.controllers.news.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import pl.belrador.app.controllers.base.base_details.ItemDetails;

public class NewsDetailModel extends ItemDetails implements RealmModel {

    @Expose
    @SerializedName("image")
    private String image;
    /**
     * NewsDetailPresenter parses this single string into a full latitude and longitude pair.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;

    public NewsDetailModel() {
    }

    public String getImage() {
        return image;
    }

    public String getLatitude() {
        return latitude;
    }
}
