/*
 * Gson model for a named group of place markers: the JSON keys "name" and "items" map to a label
 * and its list of PlaceMarker entries.
 */
package pl.galvafen.app.controllers.clusters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model przedstawiający grupę miejsc w klastrach.
 */

public class PlaceGroup {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("items")
    private List<PlaceMarker> items;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the raw name, so this is null when the name was never set or was missing from the
     * JSON.
     */
    @Override
    public String toString() {
        return name;
    }

    public List<PlaceMarker> getItems() {
        return items;
    }

    public void setItems(List<PlaceMarker> items) {
        this.items = items;
    }
}
