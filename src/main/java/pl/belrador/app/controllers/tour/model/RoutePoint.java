/*
 * One point along a route: title, image URL, audioguide, assigned item, location, elevation and
 * radius. It is stored in Realm and read from JSON by Gson.
 */
package pl.belrador.app.controllers.tour.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.util.UUID;

public class RoutePoint extends RealmObject {

    /**
     * Unlike the other fields, this one has no SerializedName or Expose annotation. Its value
     * comes from the constructor unless Gson reads an "id" key into it. Gson and Realm create
     * instances through the no-arg constructor, so each of those instances starts with a different
     * id.
     */
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("img_url")
    @Expose
    private String imgUrl;

    @SerializedName("audioguide")
    @Expose
    private String audioguide;

    @SerializedName("assigned_item")
    @Expose
    private Integer assignedItem;

    @SerializedName("location")
    @Expose
    private GeoPoint location;

    @SerializedName("elevation")
    @Expose
    private Double elevation;

    /**
     * Boxed, so a point whose JSON has no "radius" key keeps null here.
     */
    @SerializedName("radius")
    @Expose
    private Integer radius;

    public RoutePoint() {
        // every point gets its own random id
        id = UUID.randomUUID().toString();
    }

    public Integer getAssignedItem() {
        return assignedItem;
    }

    public String getAudioguide() {
        return audioguide;
    }

    public Double getElevation() {
        return elevation;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public GeoPoint getLocation() {
        return location;
    }

    public String getTitle() {
        return title;
    }
}
