/*
 * Holds one distributor's name and id as read by Gson from JSON. The order form lists the names
 * and matches the chosen name back to its id.
 */
package pl.belrador.app.controllers.nested.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Distributor {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("id")
    @Expose
    private Integer id;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
