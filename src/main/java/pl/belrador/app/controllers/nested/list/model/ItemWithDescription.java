package pl.belrador.app.controllers.nested.list.model;

import c.d.b.a.Expose;
import c.d.b.a.SerializedName;

import io.realm.H;

import pl.belrador.app.controllers.offline.model.GuideCategory;

/**
 * A category summary that also carries the category description, serialized under "description".
 */
public class ItemWithDescription extends ItemSummary implements H {

    @SerializedName("description")
    @Expose
    private String description;

    public ItemWithDescription(GuideCategory category) {
        super(category);

        this.description = category.getDescription();
    }
}
