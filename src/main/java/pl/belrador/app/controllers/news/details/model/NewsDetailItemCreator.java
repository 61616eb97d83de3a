/*
 * Rebuilds NewsDetailItem objects from a Parcel through the item's protected Parcel constructor,
 * and creates typed arrays for the Parcelable machinery.
 */
package pl.belrador.app.controllers.news.details.model;

import android.os.Parcel;
import android.os.Parcelable;

final class NewsDetailItemCreator implements Parcelable.Creator<NewsDetailItem> {
    @Override
    public NewsDetailItem createFromParcel(Parcel source) {
        return new NewsDetailItem(source);
    }

    @Override
    public NewsDetailItem[] newArray(int size) {
        return new NewsDetailItem[size];
    }
}
