/*
 * Hands the last known location from the fused client's task to the controller.
 */
package pl.belrador.app.controllers.route.details;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

class LocationChangedListener implements OnSuccessListener<Location> {
    final RouteDetailsController controller;

    LocationChangedListener(RouteDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Location location) {
        // The task gives null when no fix is known; such a result is dropped.
        if (location != null) {
            this.controller.onLocationChanged(location);
        }
    }
}
