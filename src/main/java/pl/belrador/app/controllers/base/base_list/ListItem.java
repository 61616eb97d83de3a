package pl.belrador.app.controllers.base.base_list;

import c.d.b.a.a_2;

import io.realm.H;

/**
 * Shared fields of a list row, read from JSON. The image holds a URL string passed to the holder's
 * image loader.
 */
public class ListItem implements H {


    @a_2
    @c.d.b.a.c_2("id")
    protected Integer id;

    @a_2
    @c.d.b.a.c_2("title")
    protected String title;

    @a_2
    @c.d.b.a.c_2("image")
    protected String image;



    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
