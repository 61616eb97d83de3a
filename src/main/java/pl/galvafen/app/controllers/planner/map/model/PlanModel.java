/*
 * Holds a named list of places, with both fields marked for JSON under the keys items and name.
 */
package pl.galvafen.app.controllers.planner.map.model;

import c.d.b.a.Expose;
import c.d.b.a.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pl.galvafen.app.controllers.markers.PlaceRealm;

public class PlanModel {

    @Expose
    @SerializedName("items")
    private List<PlaceRealm> items = new ArrayList<>();

    @Expose
    @SerializedName("name")
    private String name;

    public void setName(String name) {
        this.name = name;
    }
    @Override
    public String toString() {
        return name;
    }

    /**
     * Returns the live list, which the presenter fills with addAll.
     */
    public List<PlaceRealm> getItems() {
        return items;
    }
}
