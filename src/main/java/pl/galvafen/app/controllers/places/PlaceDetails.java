/*
 * Gson model for a place's detail data. It adds a Coordinate location, a logo and a contact string
 * to the fields inherited from DetailsItem.
 */
package pl.galvafen.app.controllers.places;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.H;

import pl.galvafen.app.controllers.base.base_details.DetailsItem;
import pl.galvafen.app.controllers.geo.Coordinate;

/**
 * Model przedstawiający szczegóły miejsca.
 */

public class PlaceDetails extends DetailsItem implements H {

    /**
     * Parsed as a nested Coordinate object, unlike the plain location strings in the marker
     * models.
     */
    @Expose
    @SerializedName("location")
    private Coordinate location;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("contact")
    private String contact;

    public String getLogo() {
        return logo;
    }

    public Coordinate getLocation() {
        return location;
    }

    public String getContact() {
        return contact;
    }
}
