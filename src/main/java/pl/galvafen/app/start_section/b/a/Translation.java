/*
 * Language and translated text pair, filled by Gson from the "lang" and "translate" keys and
 * storable by Realm; ModuleConfig holds a list of these. Getters read through accessor methods
 * rather than the fields.
 */
package pl.galvafen.app.start_section.b.a;

import io.realm.RealmObject;
import io.realm.ia;
import io.realm.internal.RealmObjectProxy;

public class Translation extends RealmObject implements ia {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("lang")
    private String lang;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("translate")
    private String translate;

    /**
     * n() runs only for RealmObjectProxy instances.
     */
    public Translation() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).n();
        }
    }

    public String getLang() {
        return realmGet$lang();
    }


    public String getTranslate() {
        return translate();
    }

    public String translate() {
        return translate;
    }

    public String realmGet$lang() {
        return lang;
    }
}
