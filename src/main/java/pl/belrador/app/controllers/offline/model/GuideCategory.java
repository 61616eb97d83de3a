package pl.belrador.app.controllers.offline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.qa;

public class GuideCategory extends RealmObject implements qa {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Sent as "id_parent" in JSON; links the category to its parent.
     */
    @SerializedName("id_parent")
    @Expose
    private Integer parentId;
    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("desc")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;


    public GuideCategory() { }


    public Integer getId() {
        return realmGet$id();
    }

    public String getLang() {
        return realmGet$lang();
    }

    /**
     * Getters go through the interface accessors rather than the fields directly, so the storage
     * layer's versions of these methods are the ones used.
     */
    public String getDescription() {
        return t();
    }

    public Integer getParentId() {
        return z();
    }

    public String getImage() {
        return p();
    }

    public String getTitle() {
        return q();
    }


    /**
     * The accessor methods below implement the storage interface; their short names must stay as
     * the interface declares them.
     */
    @Override
    public void a(Integer parentId) {
        this.parentId = parentId;
    }

    @Override
    public void a(String title) {
        this.title = title;
    }

    @Override
    public void b(String image) {
        this.image = image;
    }

    @Override
    public void c(String description) {
        this.description = description;
    }

    @Override
    public String p() {
        return this.image;
    }

    @Override
    public String q() {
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

    /**
     * Only id and lang use realmGet$/realmSet$ names; the other fields have short accessor names.
     */
    @Override
    public void realmSet$id(Integer value) {
        this.id = value;
    }

    @Override
    public void realmSet$lang(String value) {
        this.lang = value;
    }

    @Override
    public String t() {
        return description;
    }

    @Override
    public Integer z() {
        return this.parentId;
    }

}
