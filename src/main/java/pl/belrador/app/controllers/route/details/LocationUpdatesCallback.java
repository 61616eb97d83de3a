/*
 * Receives periodic fused location updates and forwards each fix to the controller.
 */
package pl.belrador.app.controllers.route.details;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class LocationUpdatesCallback extends LocationCallback {
    final RouteDetailsController controller;

    LocationUpdatesCallback(RouteDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        if (locationResult == null) {
            return;
        }
        // A result may hold several fixes; they are passed on in order, so the last one leaves the
        // final distance on screen.
        for (Location location : locationResult.getLocations()) {
            this.controller.onLocationChanged(location);
        }
    }
}
