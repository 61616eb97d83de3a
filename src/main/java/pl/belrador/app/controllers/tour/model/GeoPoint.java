/*
 * A latitude/longitude pair kept as a Realm object and filled by Gson from the "lat" and "lng"
 * keys. Both values are boxed, so an absent key leaves them null.
 */
package pl.belrador.app.controllers.tour.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class GeoPoint extends RealmObject {
    @SerializedName("lat")
    @Expose
    private Double lat;

    @SerializedName("lng")
    @Expose
    private Double lng;

    public GeoPoint() {
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }
}
