/*
 * Holds the id, image string, language and title copied from an OfflineCategory, with each field
 * mapped to the JSON key named in its SerializedName annotation. NestedCategory extends it and
 * adds a description.
 */
package pl.galvafen.app.controllers.nested.list.model;

import c.d.b.a.Expose;
import c.d.b.a.SerializedName;

import io.realm.RealmModel;

import pl.galvafen.app.controllers.offline.model.OfflineCategory;

public class BaseNestedItem implements RealmModel {

    @Expose
    @SerializedName("id")
    protected Integer itemId;

    @Expose
    @SerializedName("image")
    protected String image;

    @Expose
    @SerializedName("lang")
    protected String lang;

    @Expose
    @SerializedName("title")
    protected String title;


    /**
     * Copies the four values straight from the category. A null category throws
     * NullPointerException. The fields are protected so that subclasses can read them.
     */
    public BaseNestedItem(OfflineCategory category) {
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
