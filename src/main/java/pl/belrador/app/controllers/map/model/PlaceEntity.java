/*
 * Realm-stored place record with location, name, id, type and image fields that Gson fills from
 * JSON keys of the same names. Every public getter and setter goes through a realmGet$ or
 * realmSet$ accessor instead of the field. That lets a Realm proxy subclass override those
 * accessors to read and write the database, while an unmanaged instance just uses the fields.
 */
package pl.belrador.app.controllers.map.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.pl_belrador_app_controllers_map_model_PlaceEntityRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class PlaceEntity extends RealmObject implements pl_belrador_app_controllers_map_model_PlaceEntityRealmProxyInterface {

    /**
     * A coordinate string that PlacePinItem later parses into latitude and longitude.
     */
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

    public PlaceEntity() {
        // Realm proxies need their object context set up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Setters route through realmSet$ so a managed proxy can catch the write.
     */
    public void setImage(String image) {
        realmSet$image(image);
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }


    public Integer getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public void setType(Integer type) {
        realmSet$type(type);
    }

    public String getImage() {
        return realmGet$image();
    }

    public String getLocation() {
        return realmGet$location();
    }

    public Integer getType() {
        return realmGet$type();
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * The realmGet$ and realmSet$ pairs below are the plain-field implementations the proxy
     * interface requires; changing them changes what every public accessor returns on unmanaged
     * objects.
     */
    @Override
    public Integer realmGet$type() {
        return this.type;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$type(Integer type) {
        this.type = type;
    }

    @Override
    public void realmSet$location( String location) {
        this.location = location;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$location() {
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
