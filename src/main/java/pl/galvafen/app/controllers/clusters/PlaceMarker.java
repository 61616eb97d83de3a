/*
 * Read-only Gson model of one place marker, filled from the JSON keys location, name, id, type,
 * image and description. It has no setters, so values come only from deserialization. The location
 * is kept as text, and the cluster items parse it with CoordinateParser.
 */
package pl.galvafen.app.controllers.clusters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model przedstawiający markera miejsca.
 */

public class PlaceMarker {

    /**
     * Coordinates as a string; a value that CoordinateParser cannot parse leaves the resulting
     * cluster item without a position.
     */
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Boxed, so it is null when the key is absent. The cluster items call longValue on it once the
     * location parses.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("type")
    private Integer type;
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
