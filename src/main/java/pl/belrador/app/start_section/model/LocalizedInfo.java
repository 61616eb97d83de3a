/*
 * Holds one localized entry with an id, a language, a title, a description and an image string,
 * filled by Gson from JSON and storable in Realm. The public getters read through the realmGet$
 * accessors instead of the fields, so a managed Realm proxy returns its stored values and an
 * unmanaged copy returns its own fields. There are no public setters and no public getter for the
 * language. After parsing, only the realmSet$ methods change the fields, and only realmGet$lang
 * reads the language.
 */
package pl.belrador.app.start_section.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.pl_belrador_app_start_section_model_LocalizedInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class LocalizedInfo extends RealmObject implements pl_belrador_app_start_section_model_LocalizedInfoRealmProxyInterface {

    /**
     * Boxed, so it stays null when the JSON has no "id" key.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("image")
    @Expose
    private String image;


    public LocalizedInfo() {
        // managed proxies need their Realm context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return realmGet$id();
    }

    /**
     * 
     * @return
     *     The desc
     */
    public String getDesc() {
        return realmGet$desc();
    }

    /**
     * 
     * @return
     *     The image
     */
    public String getImage() {
        return realmGet$image();
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return realmGet$title();
    }


    // Accessors of the Realm proxy interface
    @Override
    public String realmGet$desc() {
        return desc;
    }

    /**
     * Each realmGet$/realmSet$ pair here touches only the plain field; a managed proxy subclass
     * overrides them so that they read and write the database instead.
     */
    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public String realmGet$lang() {
        return lang;
    }

    @Override
    public void realmSet$lang(String lang) {
        this.lang = lang;
    }
}
