/*
 * Stores one tag's name, color text, id and topic name, each tagged with its source key, and the
 * getters read them through the realmGet$ accessors. makeTags queries rows of this class with the
 * "id" key and uses getName for the tag labels.
 */
package pl.galvafen.app.controllers.category_coupons.list.model;

import io.realm.J;
import io.realm.T;
import io.realm.internal.t;

import pl.galvafen.app.utils.Tools;

public class RealmTag extends J implements T {

    @c.d.b.a.a_2
    @c.d.b.a.c_2("name")
    private String name;

    @c.d.b.a.a_2
    @c.d.b.a.c_2("color")
    private String color;

    @c.d.b.a.a_2
    @c.d.b.a.c_2("id")
    private Integer tagId;

    @c.d.b.a.a_2
    @c.d.b.a.c_2("topic_name")
    private String topicName;

    public RealmTag() {
        if (this instanceof t) {
            ((t) this).n();
        }
    }

    /**
     * The color is kept as text and converted through Tools.parseColorSafe on each call.
     */
    public Integer getColor() {
        return Tools.parseColorSafe(realmGet$color());
    }

    public Integer getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getTopicName() {
        return realmGet$topicName();
    }

    public String realmGet$color() {
        return this.color;
    }

    public Integer realmGet$id() {
        return this.tagId;
    }

    public String realmGet$name() {
        return this.name;
    }

    public String realmGet$topicName() {
        return this.topicName;
    }
}
