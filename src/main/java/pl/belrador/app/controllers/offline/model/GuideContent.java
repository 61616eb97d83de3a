/*
 * Root object of the downloaded guide, holding the categories and items lists parsed from the JSON
 * keys of the same names and stored by Realm as linked lists.
 */
package pl.belrador.app.controllers.offline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.pl_belrador_app_controllers_offline_model_GuideContentRealmProxyInterface;

public class GuideContent extends RealmObject implements pl_belrador_app_controllers_offline_model_GuideContentRealmProxyInterface {

    @SerializedName("categories")
    @Expose
    private RealmList<GuideCategory> categories;
    @SerializedName("items")
    @Expose
    private RealmList<GuideItem> items;


    /**
     * Leaves both lists null until Gson fills them, so getCategories and getItems return null when
     * the JSON has no categories or items key.
     */
    public GuideContent() {
        realmSet$items(null);
        realmSet$categories(null);
    }


    public RealmList<GuideCategory> getCategories() {
        return realmGet$categories();
    }

    public RealmList<GuideItem> getItems() {
        return realmGet$items();
    }


    /**
     * The raw RealmList type matches the overridden signature; callers get the typed list through
     * getItems.
     */
    @Override
    public RealmList realmGet$items() {
        return items;
    }

    @Override
    public void realmSet$items(RealmList items) {
        this.items = items;
    }

    @Override
    public void realmSet$categories(RealmList categories) {
        this.categories = categories;
    }

    @Override
    public RealmList realmGet$categories() {
        return categories;
    }

}
