/*
 * Realm-storable place record, also mapped by Gson from the JSON keys location, name, id, type and
 * image. id and name go through realmGet$/realmSet$ accessors, while location, type and image are
 * read and written directly. The setImageUrl, setLocationUrl and setTypeCode setters and the
 * get*Value getters only forward to the plain accessors. TriangleClusterItem reads it through
 * getLocationValue, getTypeValue, getImageValue, getName and getId.
 */
package pl.galvafen.app.controllers.markers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.ba;
import io.realm.internal.RealmObjectProxy;

public class PlaceRealm extends RealmObject implements ba {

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

    public PlaceRealm() {
        // Only a RealmObjectProxy subclass gets its object context injected at construction; a
        // plain instance skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    public void setImageUrl(String imageUrl) {
        this.setImage(imageUrl);
    }

    public void setLocationUrl(String locationUrl) {
        this.setLocation(locationUrl);
    }

    /**
     * Reads through realmGet$id rather than the field, so a subclass that overrides the accessor
     * changes what is returned here.
     */
    public Integer getId() {
        return this.realmGet$id();
    }

    public String getName() {
        return this.realmGet$name();
    }

    public void setTypeCode(Integer type) {
        this.setType(type);
    }

    public String getImageValue() {
        return getImage();
    }

    public String getLocationValue() {
        return getLocation();
    }

    public Integer getTypeValue() {
        return getType();
    }

    /**
     * Writes through realmSet$id, the counterpart of getId.
     */
    public void setId(Integer id) {
        this.realmSet$id(id);
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public Integer getType() {
        return type;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getImage() {
        return image;
    }

    public String getLocation() {
        return location;
    }

    /**
     * These four accessors are the only path getId, getName, setId and setName use to reach the id
     * and name fields.
     */
    public Integer realmGet$id() {
        return id;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$id(Integer id) {
        this.id = id;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }
}
