/*
 * Receives batches of location updates and passes each Location that locationResult.B() yields, in
 * order, to QuizListController.onLocationChanged. A null result is ignored without touching the
 * controller.
 */
package pl.galvafen.app.controllers.quiz.list;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class LocationResultCallback extends LocationCallback {
    final QuizListController controller;

    LocationResultCallback(QuizListController controller) {
        this.controller = controller;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        if (locationResult == null) {
            return;
        }
        for (Location location : locationResult.B()) {
            controller.onLocationChanged(location);
        }
    }
}
