/*
 * Passes the fused provider's last known location to the controller, and ignores the null result
 * that comes back when no location is known.
 */
package pl.galvafen.app.controllers.route.details;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

class LastLocationListener implements OnSuccessListener<Location> {
    final RouteDetailsController controller;

    LastLocationListener(RouteDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Location location) {
        if (location != null) {
            controller.onLocationChanged(location);
        }
    }
}
