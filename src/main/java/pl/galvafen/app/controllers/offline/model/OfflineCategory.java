/*
 * Realm-persisted category parsed from JSON by Gson, with each field bound to a JSON key through
 * @SerializedName and @Expose. Values are read through two layers of getters, for example
 * getDescription calling getDesc, which returns desc, so both names give the same value. id and
 * lang are read through the realmGet$ overrides from V.
 */
package pl.galvafen.app.controllers.offline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.V;

public class OfflineCategory extends RealmObject implements V {

    @SerializedName("id_parent")
    @Expose
    private Integer parentId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Realm requires a public no-argument constructor for its model classes, and every field is
     * left null until filled.
     */
    public OfflineCategory() {
    }

    public Integer getId() {
        return realmGet$id();
    }


    public String getLang() {
        return realmGet$lang();
    }

    public String getDescription() {
        return getDesc();
    }


    public Integer getParentId() {
        return getIdParent();
    }


    public String getImage() {
        return getImageUrl();
    }

    public String getTitle() {
        return getTitleValue();
    }

    public String getImageUrl() {
        return image;
    }

    public String getTitleValue() {
        return title;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$lang() {
        return lang;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getIdParent() {
        return parentId;
    }
}
