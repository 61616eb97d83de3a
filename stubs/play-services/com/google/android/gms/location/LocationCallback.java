// Stand-in for play-services-location's LocationCallback: receives the stand-in client's location results.
package com.google.android.gms.location;

public class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
