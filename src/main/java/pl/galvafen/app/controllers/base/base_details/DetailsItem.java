package pl.galvafen.app.controllers.base.base_details;

import c.d.b.a.a_2;

import io.realm.RealmList;
import io.realm.RealmModel;

import java.util.List;

import pl.galvafen.app.controllers.news.details.model.DetailItem;

public class DetailsItem implements RealmModel {
    @a_2
    @c.d.b.a.c_2("title")
    protected    String              title;

    @a_2
    @c.d.b.a.c_2("description")
    protected    String              description;

    @a_2
    @c.d.b.a.c_2("media")
    protected    RealmList<DetailItem> media = null;

    /**
     * The field is named itemId but is tagged with the key "id".
     */
    @a_2
    @c.d.b.a.c_2("id")
    protected
    Integer              itemId;

    public String getDescription() {
        return description;
    }

    public Integer getItemId() {
        return itemId;
    }

    /**
     * Returns the RealmList itself, not a copy, so changes made by a caller show up in this item;
     * it is null until assigned.
     */
    public List<DetailItem> getMedia() {
        return  media;
    }

    public String getTitle() {
        return title;
    }
}
