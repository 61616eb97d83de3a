/*
 * List row model that Gson fills from the JSON keys id, title and image, and that can also be
 * stored as a Realm model.
 */
package pl.belrador.app.controllers.base.base_list;

import com.google.gson.annotations.Expose;

import io.realm.RealmModel;

public class ListItem implements RealmModel {


    @Expose
    @com.google.gson.annotations.SerializedName("id")
    protected Integer id;

    @Expose
    @com.google.gson.annotations.SerializedName("title")
    protected String title;

    /**
     * Holds an image URL, which the holder loads with Glide.
     */
    @Expose
    @com.google.gson.annotations.SerializedName("image")
    protected String image;



    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
