/*
 * Gson model of a place as received in JSON, with id, name, type, a location string, an image and
 * a description, exposed through getters only. Both cluster item types turn it into map markers,
 * and PlaceCategory holds lists of it.
 */
package pl.belrador.app.controllers.markers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Place {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("type")
    private Integer type;

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }
}
