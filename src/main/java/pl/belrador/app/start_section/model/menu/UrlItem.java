package pl.belrador.app.start_section.model.menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.Ua;
import io.realm.internal.RealmObjectProxy;

/**
 * A single URL, such as a slider image, stored in Realm.
 */
public class UrlItem extends RealmObject implements Ua {

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Managed proxies need their context injected before their accessors are used.
     */
    public UrlItem() {
        // managed proxies need their Realm context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setUrl(String url) {
        f(url);
    }

    public String getUrl() {
        return u();
    }

    // Accessors of the Realm proxy interface
    @Override
    public void f(String url) {
        this.url = url;
    }

    @Override
    public String u() {
        return url;
    }
}
