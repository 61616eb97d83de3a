// Stand-in for play-services-maps' BitmapDescriptorFactory: makes the marker images of the stand-in map, which draws none.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    public static final float HUE_GREEN = 120.0F;

    private BitmapDescriptorFactory() {
    }

    /**
     * Each factory method here ignores its argument and returns an empty descriptor, while the
     * real ones build an image from it.
     */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor();
    }
}
