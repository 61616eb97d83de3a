/*
 * Forwards every location in each batch of fused-location updates to the controller, one call per
 * location.
 */
package pl.belrador.app.controllers.quiz.list;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class LocationUpdateCallback extends LocationCallback {
    final QuizListController controller;

    LocationUpdateCallback(QuizListController controller) {
        this.controller = controller;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // A null result carries no locations, so nothing is forwarded.
        if (locationResult == null) {
            return;
        }

        for (Location location : locationResult.getLocations()) {
            controller.onLocationChanged(location);
        }
    }
}
