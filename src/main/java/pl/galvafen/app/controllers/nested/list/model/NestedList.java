/*
 * Builds one level of the nested list from offline content. Categories and items whose parent id
 * equals the given id, and whose language matches the tracker's current language, are wrapped in
 * NestedCategory and NestedItem in their source order. The two lists are written under the JSON
 * keys categories and items, which is how NestedViewState saves and restores them.
 */
package pl.galvafen.app.controllers.nested.list.model;

import app.startup.App;

import c.d.b.a.Expose;
import c.d.b.a.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pl.galvafen.app.controllers.offline.model.OfflineCategory;
import pl.galvafen.app.controllers.offline.model.OfflineContent;
import pl.galvafen.app.controllers.offline.model.OfflineItem;

public class NestedList {

    @Expose
    @SerializedName("categories")
    private List<NestedCategory> categories = null;
    @Expose
    @SerializedName("items")
    private List<NestedItem> items = null;

    public NestedList(OfflineContent content, Integer parentId) {
        this.categories = new ArrayList<>();
        this.items = new ArrayList<>();

        // keep only entries under the given parent in the current language
        for (OfflineCategory offlineCategory : content.getCategories()) {
            // equals is called on the entry's own parent id, so an entry with a null parent id
            // throws NullPointerException. By the equals contract, a null parentId argument
            // matches no entry.
            if (offlineCategory.getParentId().equals(parentId)) {
                // The current language is fetched again for each entry. For example, with parentId
                // 5 and language "en", a category whose parent is 5 but whose language is "de" is
                // skipped.
                if (offlineCategory.getLang().equals(App.getSettings().getTracker().getLanguage())) {
                    this.categories.add(new NestedCategory(offlineCategory));
                }
            }
        }


        for (OfflineItem offlineItem : content.getItems()) {

            if (offlineItem.getParentId().equals(parentId)) {
                if (offlineItem.getLang().equals(App.getSettings().getTracker().getLanguage())) {
                    this.items.add(new NestedItem(offlineItem));
                }
            }
        }
    }

    public List<NestedCategory> getCategories() {
        return categories;
    }

    public List<NestedItem> getItems() {
        return items;
    }

    /**
     * Both setters replace the whole list, which is what Gson does when restoring from JSON.
     */
    public void setCategories(List<NestedCategory> categories) {
        this.categories = categories;
    }

    public void setItems(List<NestedItem> items) {
        this.items = items;
    }
}
