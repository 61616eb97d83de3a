/*
 * Holds one order as Gson reads it from JSON. Each field comes from the key named in its
 * @SerializedName.
 */
package pl.galvafen.app.controllers.orders.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.H;

import pl.galvafen.app.controllers.base.base_list.ListItem;

public class Order extends ListItem implements H {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("place")
    @Expose
    private String place;

    @SerializedName("quantity")
    @Expose
    private Integer quantity;


    /**
     * Passed unchanged to the row's setStatusIcon.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getName() {
        return this.name;
    }

    public String getPlace() {
        return this.place;
    }

    public Integer getQuantity() {
        return this.quantity;
    }

    public String getStatus() {
        return this.status;
    }
}
