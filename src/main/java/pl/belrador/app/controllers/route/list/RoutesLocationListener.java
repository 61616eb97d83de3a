/*
 * Forwards the last known location, when the fused provider has one, to
 * RoutesListController.onLocationChanged.
 */
package pl.belrador.app.controllers.route.list;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

class RoutesLocationListener implements OnSuccessListener<Location> {

    final RoutesListController controller;

    RoutesLocationListener(RoutesListController controller){
        this.controller = controller;
    }

    @Override
    public void onSuccess(Location location) {
        // The last known location is null when no fix is cached, so nothing is forwarded then.
        if (location != null) {
            controller.onLocationChanged(location);
        }
    }
}
