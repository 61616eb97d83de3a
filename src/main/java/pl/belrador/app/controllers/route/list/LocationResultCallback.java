/*
 * Passes every location in a fused-provider result batch, in order, to
 * RoutesListController.onLocationChanged, and ignores a null result.
 */
package pl.belrador.app.controllers.route.list;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class LocationResultCallback extends LocationCallback {

    final RoutesListController controller;

    LocationResultCallback(RoutesListController controller){
        super();
        this.controller = controller;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        if (locationResult == null) {
            return;
        }

        // A batch can hold several fixes, and each one overwrites the presenter's location, so the
        // last fix in the batch is the one that remains.
        for (Location location : locationResult.getLocations()) {
            controller.onLocationChanged(location);
        }
    }
}
