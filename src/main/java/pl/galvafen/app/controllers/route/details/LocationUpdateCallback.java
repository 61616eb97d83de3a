/*
 * Hands every location in each update batch from the fused provider to the controller, in the
 * order given, and ignores a null result.
 */
package pl.galvafen.app.controllers.route.details;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class LocationUpdateCallback extends LocationCallback {
    final RouteDetailsController controller;

    LocationUpdateCallback(RouteDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        if (locationResult == null) {
            return;
        }
        // One batch may carry several fixes.
        for (Location location : locationResult.getLocations()) {
            controller.onLocationChanged(location);
        }
    }
}
