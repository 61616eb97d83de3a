/*
 * Holds a guide category's id, image, language and title, with Gson names for JSON and the Realm
 * model marker. The values are copied from the category when the object is built.
 */
package pl.belrador.app.controllers.nested.list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

import pl.belrador.app.controllers.offline.model.GuideCategory;

public class ItemSummary implements RealmModel {
    @SerializedName("id")
    @Expose
    protected Integer itemId;

    @SerializedName("image")
    @Expose
    protected String image;

    @SerializedName("lang")
    @Expose
    protected String lang;

    @SerializedName("title")
    @Expose
    protected String title;

    /**
     * Reads each value through the category's getters once, so later reassignments on the category
     * don't reach this object.
     */
    public ItemSummary(GuideCategory category) {
        this.itemId = category.getId();
        this.image = category.getImage();
        this.lang = category.getLang();
        this.title = category.getTitle();
    }

    public Integer getItemId() {
        return itemId;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

}
