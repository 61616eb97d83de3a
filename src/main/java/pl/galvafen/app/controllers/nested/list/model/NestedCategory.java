/*
 * A BaseNestedItem that also carries the category's description under the JSON key description. It
 * is built only from an OfflineCategory, through the inherited copying constructor.
 */
package pl.galvafen.app.controllers.nested.list.model;

import c.d.b.a.Expose;
import c.d.b.a.SerializedName;

import io.realm.RealmModel;

import pl.galvafen.app.controllers.offline.model.OfflineCategory;

public class NestedCategory extends BaseNestedItem implements RealmModel {


    @Expose
    @SerializedName("description")
    private String description;

    public NestedCategory(OfflineCategory category) {
        super(category);
        this.description = category.getDescription();
    }

}
