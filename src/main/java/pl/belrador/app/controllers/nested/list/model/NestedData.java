/*
 * Builds one level of the nested list by filtering guide content. Categories and items are kept
 * when their parent id equals the given mode and their language matches the current app language.
 * They are held in separate lists, and the adapter shows the categories before the items. The
 * setters let a caller replace either list.
 */
package pl.belrador.app.controllers.nested.list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.offline.model.GuideCategory;
import pl.belrador.app.controllers.offline.model.GuideContent;
import pl.belrador.app.controllers.offline.model.GuideItem;

public class NestedData {

    @SerializedName("categories")
    @Expose
    private List<ItemWithDescription> categories = null;

    @SerializedName("items")
    @Expose
    private List<MediaItem> items = null;

    public NestedData(GuideContent content, Integer mode) {
        this.categories = new ArrayList<>();
        this.items = new ArrayList<>();

        for (GuideCategory item: content.getCategories()) {
            // Both tests call equals on the entry's own values, so a null parent id or language on
            // an entry throws. A null mode matches nothing. With mode 5, only entries whose parent
            // id is 5 are kept. The app language is read again for each entry.
            if (item.getParentId().equals(mode) && item.getLang().equals(ThisApplication.getSettings().getCurrentAppLang().getValue())) {
                this.categories.add(new ItemWithDescription(item));
            }
        }

        for (GuideItem item: content.getItems()) {
            // Same filter as for categories, applied to leaf items, which become MediaItem rows.
            if (item.getParentId().equals(mode) && item.getLang().equals(ThisApplication.getSettings().getCurrentAppLang().getValue())) {
                this.items.add(new MediaItem(item));
            }
        }
    }
    public List<ItemWithDescription> getCategories() {
        return categories;
    }

    public List<MediaItem> getItems() {
        return items;
    }

    public void setCategories(List<ItemWithDescription> categories) {
        this.categories = categories;
    }

    public void setItems(List<MediaItem> items) {
        this.items = items;
    }

}
