/*
 * Holds one order as read-only data for the orders list. Quantity, name, place and status have no
 * setters or constructor, so they are filled only by reflection-based JSON deserialization under
 * their @SerializedName keys, and rows read them back through the getters.
 */
package pl.belrador.app.controllers.orders.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

import pl.belrador.app.controllers.base.base_list.ListItem;

public class Order extends ListItem implements RealmModel {
    @Expose
    @SerializedName("quantity")
    private Integer quantity;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("place")
    private String place;


    @Expose
    @SerializedName("status")
    private String status;

    public String getName() {
        return this.name;
    }

    public String getPlace() {
        return place;
    }

    /**
     * Boxed, so this returns null when the JSON carried no "quantity" value.
     */
    public Integer getQuantity() {
        return quantity;
    }

    public String getStatus() {
        return status;
    }
}
