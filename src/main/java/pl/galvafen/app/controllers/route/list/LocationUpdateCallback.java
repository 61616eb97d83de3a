/*
 * Receives the location updates requested by RoutesListController and passes each Location
 * returned by B() to the controller's onLocationChanged.
 */
package pl.galvafen.app.controllers.route.list;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

class LocationUpdateCallback extends LocationCallback {
    final RoutesListController controller;

    LocationUpdateCallback(RoutesListController controller) {
        this.controller = controller;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
      if (locationResult == null) {
        return;
      }
      // Every location is forwarded in order, so the last one handled is the one left on the
      // presenter.
      for (Location location : locationResult.B()) {
        controller.onLocationChanged(location);
      }
    }
  }
