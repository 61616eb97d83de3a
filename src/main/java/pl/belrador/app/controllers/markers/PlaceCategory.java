/*
 * Named group of places parsed from JSON, with items holding the places. toString returns the
 * name, so widgets that show objects through toString, such as a default ArrayAdapter, display the
 * category name.
 */
package pl.belrador.app.controllers.markers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceCategory {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("items")
    private List<Place> items;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public List<Place> getItems() {
        return items;
    }

    public void setItems(List<Place> items) {
        this.items = items;
    }
}
