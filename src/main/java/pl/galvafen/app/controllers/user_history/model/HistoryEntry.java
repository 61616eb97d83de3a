/*
 * Holds one history row that Gson fills by reflection from the JSON keys type, date, name and
 * points; there are no setters, so values only arrive through deserialization. It is a ListItem,
 * implements H, and exposes read-only getters.
 */
package pl.galvafen.app.controllers.user_history.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.H;

import pl.galvafen.app.controllers.base.base_list.ListItem;

public class HistoryEntry extends ListItem implements H {

    public HistoryEntry() {

    }

    @SerializedName("type")
    @Expose
    private Integer type;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("points")
    @Expose
    private String points;


    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getPoints() {
        return points;
    }

    public Integer getType() {
        return type;
    }


}
