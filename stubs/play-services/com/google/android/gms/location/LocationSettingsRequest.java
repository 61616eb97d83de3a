// Stand-in for play-services-location's LocationSettingsRequest: the request of a settings check (the stand-in SettingsClient passes every check).
package com.google.android.gms.location;

public final class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }

    public static final class Builder {
        /**
         * Ignored here; the library collects the requests to check.
         */
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
