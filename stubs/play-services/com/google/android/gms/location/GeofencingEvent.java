// Stand-in for play-services-location's GeofencingEvent: reads what the intent carries, under the real extra names: int "gms_error_code" (-1 = none), int "com.google.android.location.intent.extra.transition" (1 enter, 2 exit, 4 dwell) and, as request ids, a string list "com.google.android.location.intent.extra.geofence_list".
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {

    private final int errorCode;
    private final int geofenceTransition;
    private final List<Geofence> triggeringGeofences;

    private GeofencingEvent(int errorCode, int geofenceTransition, List<Geofence> triggeringGeofences) {
        this.errorCode = errorCode;
        this.geofenceTransition = geofenceTransition;
        this.triggeringGeofences = triggeringGeofences;
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        List<Geofence> geofences = null;
        ArrayList<String> requestIds = intent.getStringArrayListExtra("com.google.android.location.intent.extra.geofence_list");
        if (requestIds != null) {
            geofences = new ArrayList<>();
            for (final String requestId : requestIds) {
                // Each geofence carries only its request id; the library's geofences also hold
                // their region and expiry.
                geofences.add(() -> requestId);
            }
        }
        return new GeofencingEvent(
                intent.getIntExtra("gms_error_code", -1),
                intent.getIntExtra("com.google.android.location.intent.extra.transition", -1),
                geofences);
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    public int getGeofenceTransition() {
        return geofenceTransition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }
}
