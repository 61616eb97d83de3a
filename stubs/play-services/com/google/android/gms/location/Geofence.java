// Stand-in for play-services-location's Geofence: a geofence named by its request id (as carried by the intent GeofencingEvent reads).
package com.google.android.gms.location;

public interface Geofence {
    String getRequestId();
}
