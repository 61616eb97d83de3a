// Stand-in for play-services-location's LocationSettingsResponse: the (empty) answer of the stand-in settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
