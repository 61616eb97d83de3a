package pl.belrador.app.controllers.route.details;

import android.location.Location;

import c.d.a.a.i.e_2;

/**
 * Delivers the last known location to the controller; a null result is ignored.
 */
class LocationChangedListener implements e_2<Location> {
    final RouteDetailsController controller;

    LocationChangedListener(RouteDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public void a(Location location) {
        if (location != null) {
            this.controller.onLocationChanged(location);
        }
    }
}
