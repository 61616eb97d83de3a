// Stand-in for play-services-location's LocationServices: GPS is a host device, so the fused provider reports the location given by the system property "stub.location" ("lat,lng", read each time it is asked) or none.
package com.google.android.gms.location;

import android.app.Activity;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashSet;
import java.util.Set;

public class LocationServices {

    public static final Api<Void> API = new Api<>();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        private final Set<LocationListener> listeners = new HashSet<>();

        @Override
        public Location getLastLocation(GoogleApiClient client) {
            // The client is ignored here, so it need not be connected; the library throws
            // IllegalStateException for a client that is not connected yet.
            return currentLocation();
        }

        @Override
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
            listeners.add(listener);
            final Location location = currentLocation();
            if (location != null) {
                // Delivered once, on the main thread; the library delivers repeatedly, on the
                // calling thread's looper.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (listeners.contains(listener)) {
                        listener.onLocationChanged(location);
                    }
                });
            }
        }

        @Override
        public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            listeners.remove(listener);
        }
    };

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient();
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient();
    }

    /** The location set by the system property "stub.location" as "lat,lng", or null when it is not set. */
    static Location currentLocation() {
        String value = System.getProperty("stub.location");
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String[] parts = value.split(",");
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
