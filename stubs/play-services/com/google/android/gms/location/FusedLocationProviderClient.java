// Stand-in for play-services-location's FusedLocationProviderClient: reports the location set by the system property "stub.location" (see LocationServices) or none; a requested update is delivered once, on the given looper.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FusedLocationProviderClient {

    private final Set<LocationCallback> callbacks = new HashSet<>();

    FusedLocationProviderClient() {
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(LocationServices.currentLocation());
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        callbacks.add(callback);
        final Location location = LocationServices.currentLocation();
        // With no location set, nothing is ever delivered, even if the property is set later; the
        // library keeps delivering at the requested interval.
        if (location != null) {
            new Handler(looper != null ? looper : Looper.myLooper()).post(() -> {
                if (callbacks.contains(callback)) {
                    callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
                }
            });
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        callbacks.remove(callback);
        return Tasks.forResult(null);
    }
}
