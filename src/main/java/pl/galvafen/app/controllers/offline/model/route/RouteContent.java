/*
 * Realm-persisted container, filled by Gson from the items and categories keys, pairing a list of
 * Route objects with OfflineCategory entries, the same category type that OfflineContent holds.
 * Typed getters return the fields through raw-typed accessors.
 */
package pl.galvafen.app.controllers.offline.model.route;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.aa;

import pl.galvafen.app.controllers.offline.model.OfflineCategory;

public class RouteContent extends RealmObject implements aa {

    @SerializedName(value = "items")
    @Expose
    private RealmList<Route> items;
    @SerializedName(value = "categories")
    @Expose
    private RealmList<OfflineCategory> categories;

    /**
     * Both lists start null until Gson or a setter fills them.
     */
    public RouteContent() {
        setCategories(null);
        setItems(null);
    }

    public RealmList<OfflineCategory> getCategories() {
        return getCategoriesList();
    }

    public RealmList<Route> getItems() {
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
