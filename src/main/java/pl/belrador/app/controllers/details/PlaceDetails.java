/*
 * Details model for one place, storable in Realm, adding a logo, a contact string and a geographic
 * location to the shared item details. Gson fills these three from the JSON keys of the same
 * names, and the class offers only getters for them.
 */
package pl.belrador.app.controllers.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

import pl.belrador.app.controllers.base.base_details.ItemDetails;
import pl.belrador.app.controllers.tour.model.GeoPoint;

public class PlaceDetails extends ItemDetails implements RealmModel {

    @Expose
    @SerializedName("logo")
    private String logo;

    @Expose
    @SerializedName("contact")
    private String contact;

    @Expose
    @SerializedName("location")
    private GeoPoint location;

    public String getContact() {
        return contact;
    }

    public GeoPoint getLocation() {
        return location;
    }

    public String getLogo() {
        return logo;
    }
}
