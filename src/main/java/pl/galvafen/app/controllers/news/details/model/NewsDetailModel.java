/*
 * Adds an image URL and a coordinate string to the shared detail item, both mapped from JSON keys
 * by Gson. The presenter parses the latitude field alone as a location.
 */
package pl.galvafen.app.controllers.news.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.H;

import pl.galvafen.app.controllers.base.base_details.DetailsItem;

public class NewsDetailModel extends DetailsItem implements H {

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("latitude")
    private String latitude;

    public String getImage() {
        return image;
    }

    public String getLatitude() {
        return latitude;
    }
}
