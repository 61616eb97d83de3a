/*
 * Detail model that Gson fills from the JSON keys id, title, description and media, and that can
 * also be stored as a Realm model. The Expose annotations only filter fields under a Gson built
 * with excludeFieldsWithoutExposeAnnotation; the plain Gson in the view state serializes every
 * field.
 */
package pl.belrador.app.controllers.base.base_details;

import com.google.gson.annotations.Expose;

import io.realm.RealmList;
import io.realm.RealmModel;

import java.util.List;

import pl.belrador.app.controllers.news.details.model.NewsDetailItem;

public class ItemDetails implements RealmModel {



    @Expose
    @com.google.gson.annotations.SerializedName("id")
    protected Integer id;

    @Expose
    @com.google.gson.annotations.SerializedName("title")
    protected String title;

    @Expose
    @com.google.gson.annotations.SerializedName("description")
    protected String description;




    /**
     * Remains null when the JSON has no media key.
     */
    @Expose
    @com.google.gson.annotations.SerializedName("media")
    protected RealmList<NewsDetailItem> media = null;


    public String getDescription() {
        return description;
    }


    public Integer getId() {
        return id;
    }

    public List<NewsDetailItem> getMedia() {
        return media;
    }

    public String getTitle() {
        return title;
    }
}
