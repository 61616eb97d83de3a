// Stand-in for play-services-maps' BitmapDescriptor: a marker image (nothing is drawn).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
