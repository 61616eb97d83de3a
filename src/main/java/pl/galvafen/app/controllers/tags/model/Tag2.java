/*
 * Realm-stored tag with an id, a subscribed flag and a name, which Gson reads from JSON through
 * the @Expose and @SerializedName fields. Each public setter goes through the matching realmSet$
 * accessor, and in this class that accessor assigns the field.
 */
package pl.galvafen.app.controllers.tags.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_galvafen_app_controllers_tags_model_Tag2RealmProxyInterface;

/**
 * Sublist subpages
 */
public class Tag2 extends RealmObject implements pl_galvafen_app_controllers_tags_model_Tag2RealmProxyInterface {
    /**
     * id is boxed, so it may be null, while subscribed defaults to false.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("subscribed")
    private boolean subscribed;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * When this object is a RealmObjectProxy, the constructor injects its Realm object context.
     */
    public Tag2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void updateSubscribed(boolean b) {
        // Goes through setSubscribed, which uses the realmSet$ accessor.
        setSubscribed(b  );
    }

    public void setId(Integer id) { realmSet$id(id);}

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Like the other setters, this one goes through the realmSet$ accessor.
     */
    public void setSubscribed(boolean subscribed) {
        realmSet$subscribed(subscribed);
    }

    @Override
    public void realmSet$id(Integer id) { this.id = id;}

    @Override
    public void realmSet$name(String name) {this.name = name;}

    @Override
    public void realmSet$subscribed(boolean subscribed) { this.subscribed = subscribed;}
}
