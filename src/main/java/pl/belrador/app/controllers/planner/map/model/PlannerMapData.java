/*
 * Holds a name and a list of places, exposed to Gson under the keys name and items.
 */
package pl.belrador.app.controllers.planner.map.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.belrador.app.controllers.map.model.PlaceEntity;

import java.util.ArrayList;
import java.util.List;

public class PlannerMapData
{
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("items")
    @Expose
    private List<PlaceEntity> items = new ArrayList<>();

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        // Returns null until setName has been called.
        return name;
    }

    public List<PlaceEntity> getItems()
    {
        return items;
    }

}
