package pl.belrador.app.controllers.offline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.wa;

/**
 * Root of the downloaded guide, holding all categories and items from one response.
 */
public class GuideContent extends RealmObject implements wa {

    @SerializedName("categories")
    @Expose
    private RealmList<GuideCategory> categories;
    @SerializedName("items")
    @Expose
    private RealmList<GuideItem> items;


    public GuideContent() {
        // Both lists start as null, not empty, so the getters can return null until JSON fills
        // them.
        a(null);
        b(null);
    }


    public RealmList<GuideCategory> getCategories() {
        return x();
    }

    public RealmList<GuideItem> getItems() {
        return B();
    }


    @Override
    public RealmList B() {
        return items;
    }

    /**
     * Sets the items list; note that a sets items and b sets categories.
     */
    @Override
    public void a(RealmList items) {
        this.items = items;
    }

    @Override
    public void b(RealmList categories) {
        this.categories = categories;
    }

    @Override
    public RealmList x() {
        return categories;
    }

}
