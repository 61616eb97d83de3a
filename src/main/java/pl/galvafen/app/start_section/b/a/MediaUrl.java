/*
 * Realm-stored holder for one "url" string filled by Gson; setUrl writes through storeUrl, and
 * getUrlValue reads through getUrl, so each pair reaches the same field.
 */
package pl.galvafen.app.start_section.b.a;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.ka;

public class MediaUrl extends RealmObject implements ka {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("url")
    private String url;

    /**
     * n() runs only when this instance is a RealmObjectProxy.
     */
    public MediaUrl() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).n();
        }
    }

    /**
     *
     * @param url
     * The url
     */
    public void setUrl(String url) {
        storeUrl(url);
    }

    public String getUrlValue() {
        return getUrl();
    }

    public void storeUrl(String mUrl) {
        this.url = mUrl;
    }

    /**
     * @return The url
     */
    public String getUrl() {
        return url;
    }
}
