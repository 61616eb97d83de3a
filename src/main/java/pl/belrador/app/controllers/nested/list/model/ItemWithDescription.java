/*
 * Extends the category summary with the category's description. The description is copied after
 * the parent constructor has filled id, image, language and title.
 */
package pl.belrador.app.controllers.nested.list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

import pl.belrador.app.controllers.offline.model.GuideCategory;

public class ItemWithDescription extends ItemSummary implements RealmModel {

    @SerializedName("description")
    @Expose
    private String description;

    public ItemWithDescription(GuideCategory category) {
        super(category);

        this.description = category.getDescription();
    }
}
