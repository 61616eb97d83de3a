/*
 * Rebuilds DetailItem objects from a parcel through the reading constructor and allocates typed
 * arrays for Android's Parcelable machinery.
 */
package pl.galvafen.app.controllers.news.details.model;

import android.os.Parcel;
import android.os.Parcelable;

 final class ItemCreator implements Parcelable.Creator<DetailItem> {

    @Override
    public DetailItem createFromParcel(Parcel in) {
        return new DetailItem(in);
    }

    @Override
    public DetailItem[] newArray(int size) {
        return new DetailItem[size];
    }
}
