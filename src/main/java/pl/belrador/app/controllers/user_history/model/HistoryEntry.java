/*
 * Holds one user history record read from JSON, with the keys type, name, points and date mapped
 * to fields that are only read through getters. It is also a list item and a Realm model, so the
 * same object can be listed and stored.
 */
package pl.belrador.app.controllers.user_history.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

import pl.belrador.app.controllers.base.base_list.ListItem;

public class HistoryEntry extends ListItem implements RealmModel {

    @Expose
    @SerializedName("type")
    private Integer type;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Points and date are kept as the strings received and are never parsed here.
     */
    @Expose
    @SerializedName("points")
    private String points;

    @Expose
    @SerializedName("date")
    private String date;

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
