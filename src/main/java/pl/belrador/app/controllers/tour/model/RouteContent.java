/*
 * One level of the tour tree: the subcategories and items that sit directly under a parent id. It
 * is filled from JSON by Gson, or built by the constructor from the offline catalog. The
 * constructor keeps only entries in the current app language, which it reads from the application
 * settings.
 */
package pl.belrador.app.controllers.tour.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.List;

import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.nested.list.model.ItemSummary;
import pl.belrador.app.controllers.offline.model.GuideCategory;
import pl.belrador.app.controllers.offline.model2.OfflineCatalog;
import pl.belrador.app.controllers.offline.model2.OfflineItem;

public class RouteContent implements RealmModel {

    @SerializedName("categories")
    @Expose
    private List<ItemSummary> categories = null;

    @SerializedName("items")
    @Expose
    private List<RouteItem> items = null;

    /**
     * Both lists start empty, so a parent with no children yields two empty lists, not null. The
     * output keeps catalog order. The comparison is called on the catalog's value, so a null
     * parentId matches nothing, while a category with a null parent id throws
     * NullPointerException.
     */
    public RouteContent(OfflineCatalog offlineData, Integer parentId) {
        categories = new ArrayList<>();
        items = new ArrayList<>();
        for (GuideCategory category : offlineData.getCategories()) {
            if (category.getParentId().equals(parentId) &&
                    category.getLang().equals(ThisApplication.getSettings().getCurrentAppLang().getValue())) {
                categories.add(new ItemSummary(category));
            }
        }

        // Items are matched by their category id, so the items listed are the ones filed directly
        // in the parent category, in the current language.
        for (OfflineItem item : offlineData.getItems()) {
            if (item.getCategoryId().equals(parentId) &&
                    item.getLang().equals(ThisApplication.getSettings().getCurrentAppLang().getValue())) {
                items.add(new RouteItem(item));
            }
        }
    }

    public List<ItemSummary> getCategories() {
        return categories;
    }

    public List<RouteItem> getItems() {
        return items;
    }

    public void setCategories(List<ItemSummary> categories) {
        this.categories = categories;
    }

    public void setItems(List<RouteItem> items) {
        this.items = items;
    }

}
