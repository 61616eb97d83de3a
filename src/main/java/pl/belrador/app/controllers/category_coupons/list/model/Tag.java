/*
 * Tag record that Realm can store and Gson can fill from JSON keys such as image_url and
 * parent_id. Every public getter and setter goes through the realmGet$ and realmSet$ accessors,
 * and here those simply read and write the plain fields. Because of this single path, a Realm
 * proxy subclass that overrides the accessors serves the managed data without any change to the
 * getters. Color is kept as the raw string, and getColor parses it on every call.
 */
package pl.belrador.app.controllers.category_coupons.list.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_belrador_app_controllers_category_coupons_list_model_TagRealmProxyInterface;

import pl.belrador.app.utils.UiStyles;

public class Tag extends RealmObject implements pl_belrador_app_controllers_category_coupons_list_model_TagRealmProxyInterface {
    @Expose
    @SerializedName("color")
    private String color;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    @Expose
    @SerializedName("lang")
    private String lang;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("order")
    private Integer order;
    @Expose
    @SerializedName("parent_id")
    private Integer parentId;
    @Expose
    @SerializedName("topic_name")
    private String topicName;

    /**
     * Only a Realm proxy instance gets its object context injected here. For a plain new Tag the
     * check is false and the fields are used directly.
     */
    public Tag() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns the parsed color value, not the stored string. setColor takes the string, so
     * getColor and setColor do not use the same type.
     */
    public Integer getColor() {
        return UiStyles.parseColorString(realmGet$color());
    }

    public String getDescription() {
        return realmGet$description();
    }

    public Integer getId() {
        return realmGet$id();
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public String getLang() {
        return realmGet$lang();
    }

    public String getName() {
        return realmGet$name();
    }

    public Integer getOrder() {
        return realmGet$order();
    }

    public Integer getParentId() {
        return realmGet$parentId();
    }

    public String getTopicName() {
        return realmGet$topicName();
    }

    /**
     * Stores the string unparsed; parsing happens only in getColor.
     */
    public void setColor(String color) {
        this.realmSet$color(color);
    }

    public void setDescription(String description) {
        this.realmSet$description(description);
    }

    public void setId(Integer id) {
        this.realmSet$id(id);
    }

    public void setImageUrl(String imageUrl) {
        this.realmSet$imageUrl(imageUrl);
    }

    public void setLang(String lang) {
        this.realmSet$lang(lang);
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public void setOrder(Integer order) {
        this.realmSet$order(order);
    }

    public void setParentId(Integer parentId) {
        this.realmSet$parentId(parentId);
    }

    public void setTopicName(String topicName) {
        this.realmSet$topicName(topicName);
    }

    /**
     * These accessors are the only code that touches the fields. Keep new getters routed through
     * them so that a subclass overriding them still controls reads.
     */
    @Override
    public String realmGet$color() {
        return this.color;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public Integer realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$imageUrl() {
        return this.imageUrl;
    }

    @Override
    public String realmGet$lang() {
        return this.lang;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public Integer realmGet$order() {
        return this.order;
    }

    @Override
    public Integer realmGet$parentId() {
        return this.parentId;
    }

    @Override
    public String realmGet$topicName() {
        return this.topicName;
    }

    /**
     * The setters mirror the getters: public setters write only through these methods, never to
     * the fields directly.
     */
    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$lang(String lang) {
        this.lang = lang;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$order(Integer order) {
        this.order = order;
    }

    @Override
    public void realmSet$parentId(Integer parentId) {
        this.parentId = parentId;
    }

    @Override
    public void realmSet$topicName(String topicName) {
        this.topicName = topicName;
    }
}
