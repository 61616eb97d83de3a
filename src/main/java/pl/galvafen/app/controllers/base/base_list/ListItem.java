/*
 * Realm-storable list entry with an id, title and image string, which Gson fills from the JSON
 * keys of the same names. The id is an Integer, so it stays null when the key is absent.
 */
package pl.galvafen.app.controllers.base.base_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

public class ListItem implements RealmModel {
    @Expose
    @SerializedName("id")
    protected Integer id;
    @Expose
    @SerializedName("title")
    protected String title;
    @Expose
    @SerializedName("image")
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
