/*
 * Wraps a single URL string that Gson reads from a "url" key and that can be kept in Realm;
 * AppConfig holds a list of these for its slider. The public accessors go through
 * realmGet$/realmSet$, so on a managed proxy they read and write the database.
 */
package pl.belrador.app.start_section.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.pl_belrador_app_start_section_model_menu_UrlItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class UrlItem extends RealmObject implements pl_belrador_app_start_section_model_menu_UrlItemRealmProxyInterface {

    @SerializedName("url")
    @Expose
    private String url;

    public UrlItem() {
        // managed proxies need their Realm context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getUrl() {
        return realmGet$url();
    }

    // Accessors of the Realm proxy interface
    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public String realmGet$url() {
        return url;
    }
}
