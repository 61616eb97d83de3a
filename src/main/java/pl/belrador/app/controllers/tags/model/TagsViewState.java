package pl.belrador.app.controllers.tags.model;

import android.os.Bundle;

import com.google.gson.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.belrador.app.controllers.category_coupons.list.model.Tag;
import pl.belrador.app.controllers.tags.TagView;

/**
 * Keeps the tag list across instance-state save and restore as JSON in a Bundle.
 */
public class TagsViewState implements RestorableViewState<TagView> {

    private List<Tag> tags;
    private Integer rvPosition;

    public List<Tag> getTags() {
        return tags;
    }

    @Override
    public void apply(TagView view, boolean retained) {

    }

    @Override
    public RestorableViewState<TagView> restoreInstanceState(Bundle in) {
        // The anonymous-subclass token is needed because Gson cannot read the element type of a
        // generic collection from a raw class.
        Type LIST_TYPE = new TagListType(this).getType();
        Collection<Tag> tagList = new Gson().fromJson(in.getString("TAGS_LIST"),
                LIST_TYPE);
        // Copying into an ArrayList gives a mutable List whatever Collection Gson returned; a
        // missing or null "TAGS_LIST" entry makes fromJson return null, which is kept as null.
        this.tags = tagList == null ? null : new ArrayList<>(tagList);
        // "RV_POSITION_TAG" is read here but saveInstanceState never writes it, so rvPosition
        // stays null unless another writer fills that key.
        this.rvPosition = new Gson().fromJson(in.getString("RV_POSITION_TAG"),Integer.class);
        return null;
    }

    @Override
    public void saveInstanceState(Bundle out) {
        out.putString("TAGS_LIST", new Gson().toJson(tags));
    }

}
