package pl.belrador.app.controllers.base.base_details;

import c.d.b.a.a_2;

import io.realm.F;
import io.realm.H;

import java.util.List;

import pl.belrador.app.controllers.news.details.model.NewsDetailItem;

/**
 * Shared fields of a detail item, read from JSON by field name. The media list starts out null
 * until data fills it.
 */
public class ItemDetails implements H {



    @a_2
    @c.d.b.a.c_2("id")
    protected Integer id;

    @a_2
    @c.d.b.a.c_2("title")
    protected String title;

    @a_2
    @c.d.b.a.c_2("description")
    protected String description;




    @a_2
    @c.d.b.a.c_2("media")
    protected F<NewsDetailItem> media = null;


    public String getDescription() {
        return description;
    }


    public Integer getId() {
        return id;
    }

    /**
     * Returns the stored list itself, which may be null, and not a copy.
     */
    public List<NewsDetailItem> getMedia() {
        return media;
    }

    public String getTitle() {
        return title;
    }
}
