/*
 * Pairs a language with its translated text, which Gson reads from the "lang" and "translate"
 * keys; the pair can be stored in Realm. MenuModule keeps a list of these. The getters read
 * through the realmGet$ accessors so that a managed proxy returns stored values.
 */
package pl.belrador.app.start_section.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.pl_belrador_app_start_section_model_menu_LangTranslationRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class LangTranslation extends RealmObject implements pl_belrador_app_start_section_model_menu_LangTranslationRealmProxyInterface {

    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("translate")
    @Expose
    private String translate;

    public LangTranslation() {
        // managed proxies need their Realm context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getLang() {
        return realmGet$lang();
    }


    /**
     * Reads through realmGet$translate() so that managed Realm proxies return the stored text.
     */
    public String getTranslation() {
        return realmGet$translate();
    }

    // Accessors of the Realm proxy interface
    @Override
    public String realmGet$translate() {
        return translate;
    }

    @Override
    public String realmGet$lang() {
        return lang;
    }

    /**
     * There are no public setters, so after parsing the fields change only through these realmSet$
     * methods, which a managed proxy overrides to write to the database.
     */
    @Override
    public void realmSet$lang(String lang) {
        this.lang = lang;
    }

    @Override
    public void realmSet$translate(String translate) {
        this.translate = translate;
    }
}
