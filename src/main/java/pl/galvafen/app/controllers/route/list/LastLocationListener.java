/*
 * Forwards a location from its success callback to RoutesListController.onLocationChanged,
 * skipping a null result so the controller only receives a real Location.
 */
package pl.galvafen.app.controllers.route.list;

import android.location.Location;

import c.d.a.a.i.OnSuccessListener;

class LastLocationListener implements OnSuccessListener<Location> {
    final RoutesListController controller;

    LastLocationListener(RoutesListController controller) {
        this.controller = controller;
    }
    @Override
    public void onSuccess(Location task) {
        if (task != null) controller.onLocationChanged(task);
    }
}
