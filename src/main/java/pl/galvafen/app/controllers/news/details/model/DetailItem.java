/*
 * Holds one media entry of a news item, made of a URL and a description. Gson reads it from JSON
 * through its annotations, Realm stores it as a model object, and it can be passed on as a
 * Parcelable. The public getters and setters go through the realm-prefixed accessors, which read
 * and write the fields directly. getMediaType classifies the entry by looking for substrings in
 * its URL.
 */
package pl.galvafen.app.controllers.news.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.U;

public class DetailItem extends RealmObject implements Parcelable, U {

    public enum MediaType {
        PICTURE, MP3, MP4, ERROR
    }

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("description")
    private String description;

    public MediaType getMediaType() {

        if (getUrl() == null) {
            return MediaType.ERROR;
        }

        String url = getUrl();

        // The checks are substring tests run in a fixed order, so a URL that contains both .mp3
        // and .png counts as MP3. They are case-sensitive except for the listed JPG and JPEG
        // forms, so photo.PNG returns ERROR.
        if (url.contains(".mp3")) {
            return MediaType.MP3;
        } else if (url.contains(".mp4")) {
            return MediaType.MP4;
        } else if (url.contains(".png") || url.contains(".jpeg") || url.contains(".jpg") || url.contains(".JPG") || url.contains(".JPEG") || url.contains(".gif") || url.contains(".bmp")) {
            return MediaType.PICTURE;
        } else {
            return MediaType.ERROR;
        }
    }

    public String getUrl() {
        return realmGetUrl();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setUrl(String url) {
        realmSetUrl(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order url, then description; the Parcel constructor must read them back
        // in that same order.
        dest.writeString(this.realmGetUrl());
        dest.writeString(this.realmGet$description());
    }

    /**
     * Realm requires a public no-argument constructor for its model classes.
     */
    public DetailItem() {
    }

    protected DetailItem(Parcel in) {
        realmSetUrl(in.readString());
        realmSet$description(in.readString());
    }

    /**
     * Parcelable requires this static CREATOR field, and it builds instances through the Parcel
     * constructor.
     */
    public static final Creator<DetailItem> CREATOR = new ItemCreator();

    public void realmSetUrl(String url) {
        this.url = url;
    }

    public String realmGet$description() {
        return description;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public String realmGetUrl() {
        return url;
    }
}
