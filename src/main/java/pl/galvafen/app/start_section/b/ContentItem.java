/*
 * Content entry with an id, title, description and image value, filled by Gson from the JSON keys
 * in its annotations and storable by Realm. Public getters read through accessor methods rather
 * than the fields, and there are no setters.
 */
package pl.galvafen.app.start_section.b;

import io.realm.RealmObject;
import io.realm.ha;
import io.realm.internal.RealmObjectProxy;

public class ContentItem extends RealmObject implements ha {

    /**
     * id is a boxed Integer, null when the key is missing from the JSON.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private Integer id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("title")
    private String title;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("desc")
    private String desc;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("image")
    private String image;

    /**
     * n() runs only for RealmObjectProxy instances.
     */
    public ContentItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).n();
        }
    }

    /**
     *
     * @return
     * The id
     */
    public Integer getId() { return realmGet$id();
    }

    /**
     *
     * @return
     * The desc
     */
    public String getDesc() {
        return desc();
    }

    /**
     *
     * @return
     * The image
     */
    public String getImage() {
        return image();
    }

    /**
     *
     * @return
     * The title
     */
    public String getTitle() { return title();
    }

    public String image() {
        return image;
    }

    public String title() {
        return title;
    }

    /**
     * getId reads through this realmGet$ accessor, unlike the other getters.
     */
    public Integer realmGet$id() {
        return id;
    }

    public String desc() {
        return desc;
    }
}
