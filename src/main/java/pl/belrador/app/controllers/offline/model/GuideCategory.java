/*
 * Describes one guide category that is both a Gson-parsed JSON object and a Realm database record,
 * each field filled from the JSON key named in its SerializedName. The public getters read through
 * the realmGet$ accessors rather than the fields. This matters because Realm's generated proxy
 * overrides those accessors to fetch values from the database, so for a stored object the plain
 * fields are not where the data lives.
 */
package pl.belrador.app.controllers.offline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.pl_belrador_app_controllers_offline_model_GuideCategoryRealmProxyInterface;

public class GuideCategory extends RealmObject implements pl_belrador_app_controllers_offline_model_GuideCategoryRealmProxyInterface {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_parent")
    @Expose
    private Integer parentId;
    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The JSON key here is desc, while GuideItem reads its description from a key named
     * description.
     */
    @SerializedName("desc")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;


    /**
     * Realm and Gson both build instances through this public no-argument constructor, which
     * leaves every field null until parsing or a setter fills it.
     */
    public GuideCategory() { }


    /**
     * Every value is a boxed Integer or a String, so a key missing from the JSON makes its getter
     * return null.
     */
    public Integer getId() {
        return realmGet$id();
    }

    public String getLang() {
        return realmGet$lang();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public Integer getParentId() {
        return realmGet$parentId();
    }

    public String getImage() {
        return realmGet$image();
    }

    public String getTitle() {
        return realmGet$title();
    }


    /**
     * The accessor methods below implement the storage interface; their names must stay as the
     * interface declares them.
     */
    @Override
    public void realmSet$parentId(Integer parentId) {
        this.parentId = parentId;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$image() {
        return this.image;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$lang() {
        return lang;
    }

    @Override
    public void realmSet$id(Integer value) {
        this.id = value;
    }

    @Override
    public void realmSet$lang(String value) {
        this.lang = value;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public Integer realmGet$parentId() {
        return this.parentId;
    }

}
