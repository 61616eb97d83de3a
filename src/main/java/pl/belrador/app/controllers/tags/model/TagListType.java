package pl.belrador.app.controllers.tags.model;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;

import pl.belrador.app.controllers.category_coupons.list.model.Tag;

// Captures the generic tag collection type for Gson.
class TagListType extends TypeToken<Collection<Tag>> {

    /**
     * Holds the view state only as a reference; the captured type comes from the TypeToken
     * superclass, not this field.
     */
    final TagsViewState viewState;

    TagListType(TagsViewState viewState) {
        this.viewState = viewState;
    }

}
