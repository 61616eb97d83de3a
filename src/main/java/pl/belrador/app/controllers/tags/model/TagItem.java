/*
 * Tag with an id, a name and a subscribed flag, read from JSON through the Gson-annotated fields
 * and stored through Realm.
 */
package pl.belrador.app.controllers.tags.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.pl_belrador_app_controllers_tags_model_TagItemRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Realm-managed model with Gson field names; setters route through the realmSet$ accessors so
 * writes keep going through the Realm proxy interface methods.
 */
public class TagItem extends RealmObject implements pl_belrador_app_controllers_tags_model_TagItemRealmProxyInterface{

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("subscribed")
    private boolean subscribed;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public TagItem() {
        super();
    }

    /**
     * This is the shown way to change the flag after creation; reads go through
     * realmGet$subscribed, since no plain getter exists.
     */
    public void updateSubscribed(boolean subscription){
        realmSet$subscribed(subscription);
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public boolean realmGet$subscribed() {
        return subscribed;
    }

    @Override
    public void realmSet$subscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
