package pl.belrador.app.controllers.map.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.Ca;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model; the public getters and setters go through the accessor methods below rather than
 * the fields directly.
 */
public class PlaceEntity extends RealmObject implements Ca {

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("type")
    private Integer type;

    @Expose
    @SerializedName("image")
    private String image;

    /**
     * Realm subclasses the model with a proxy, and the proxy has to set up its object context when
     * it is created.
     */
    public PlaceEntity() {
        // Realm proxies need their object context set up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Setters delegate to the interface accessors so that a Realm proxy's overrides write to the
     * database, not just to the field.
     */
    public void setImage(String image) {
        b(image);
    }

    public void setLocation(String location) {
        e(location);
    }


    public Integer getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public void setType(Integer type) {
        d(type);
    }

    public String getImage() {
        return p();
    }

    public String getLocation() {
        return r();
    }

    public Integer getType() {
        return R();
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public Integer R() {
        return this.type;
    }

    @Override
    public void b(String image) {
        this.image = image;
    }

    @Override
    public void d(Integer type) {
        this.type = type;
    }

    @Override
    public void e( String location) {
        this.location = location;
    }

    @Override
    public String p() {
        return image;
    }

    @Override
    public String r() {
        return location;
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
