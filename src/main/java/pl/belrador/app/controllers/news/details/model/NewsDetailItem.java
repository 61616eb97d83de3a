/*
 * Holds one media entry of a news item, its url and description, read from JSON by Gson. Every
 * getter and setter goes through the realmGet$/realmSet$ pair instead of touching the fields
 * directly. Parcel writing and reading both use url then description. getMediaType classifies the
 * entry by an extension found anywhere in the url.
 */
package pl.belrador.app.controllers.news.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_belrador_app_controllers_news_details_model_NewsDetailItemRealmProxyInterface;

public class NewsDetailItem extends RealmObject implements Parcelable, pl_belrador_app_controllers_news_details_model_NewsDetailItemRealmProxyInterface {
        @Expose
        @SerializedName("url")
        private String url;

        public void setUrl(String url) {
        realmSet$url(url);
    }
    @Expose
    @SerializedName("description")
    private String description;

    public String getDescription() {
        return realmGet$description();
    }

    /**
     * The checks run in order and use contains, so a url such as a.mp3.png counts as MP3. Case
     * matters: .JPG is accepted, but .PNG falls through to ERROR.
     */
    public MediaType getMediaType() {
        // A null url yields ERROR, so callers need no null check of their own.
        if (getUrl() == null) {
            return MediaType.ERROR;
        } else if (getUrl().contains(".mp3")) {
            return MediaType.MP3;
        } else if (getUrl().contains(".mp4")) {
            return MediaType.MP4;
        } else if (getUrl().contains(".png") || getUrl().contains(".jpeg") || getUrl().contains(".jpg")
                || getUrl().contains(".JPG") || getUrl().contains(".JPEG") || getUrl().contains(".gif")
                || getUrl().contains(".bmp")) {
            return MediaType.PICTURE;
        } else {
            return MediaType.ERROR;
        }
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }


    //parcelable
    public static final Creator<NewsDetailItem> CREATOR = new NewsDetailItemCreator();

    public enum MediaType {
        PICTURE, MP3, MP4, ERROR
    }

    /**
     * Each constructor first lets a Realm proxy subclass inject its object context; for a plain
     * NewsDetailItem the instanceof check is false.
     */
    public NewsDetailItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public NewsDetailItem(String url) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$url(url);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor, url first and then description, or the two
        // values would swap on reading.
        dest.writeString(this.realmGet$url());
        dest.writeString(this.realmGet$description());
    }

    protected NewsDetailItem(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$url(in.readString());
        this.realmSet$description(in.readString());
    }

    @Override
    public void realmSet$url(String value) {
        this.url = value;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String value) {
        this.description = value;
    }

    @Override
    public String realmGet$url() {
        return this.url;
    }
}
