/*
 * Realm-persisted container, filled by Gson, holding the categories and items lists of the object
 * that OfflineDetailCallback downloads and stores. Typed getters delegate to raw-typed accessors
 * that return the fields.
 */
package pl.galvafen.app.controllers.offline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.Y;

public class OfflineContent extends RealmObject implements Y {

    @SerializedName("categories")
    @Expose
    private RealmList<OfflineCategory> categories;
    @SerializedName("items")
    @Expose
    private RealmList<OfflineItem> items;

    /**
     * Both lists start null and stay null unless Gson fills them or a setter is called, so callers
     * of getCategories and getItems must handle null.
     */
    public OfflineContent() {
        setCategories(null);
        setItems(null);
    }

    public RealmList<OfflineCategory> getCategories() {
        return getCategoriesList();
    }

    public RealmList<OfflineItem> getItems() {
        return getItemsList();
    }

    public RealmList getItemsList() {
        return items;
    }

    public void setItems(RealmList items) {
        this.items = items;
    }

    public void setCategories(RealmList categories) {
        this.categories = categories;
    }

    public RealmList getCategoriesList() {
        return categories;
    }
}
