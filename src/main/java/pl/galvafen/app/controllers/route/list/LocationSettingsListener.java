/*
 * Runs once the location settings check started in RoutesListController.onAttach succeeds. It then
 * requests location updates with the controller's locationRequest and locationCallback, provided
 * the controller is still attached and has a location permission.
 */
package pl.galvafen.app.controllers.route.list;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import b.h.a.a_2;

import c.d.a.a.i.OnSuccessListener;

import com.google.android.gms.location.LocationSettingsResponse;

class LocationSettingsListener implements OnSuccessListener<LocationSettingsResponse> {
    final RoutesListController controller;

    LocationSettingsListener(RoutesListController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(LocationSettingsResponse response) {
        // A controller that detached before the check came back has removed its updates already.
        if (!controller.isAttached()) {
            return;
        }
        // Updates go ahead if either the fine or the coarse permission is granted; it returns only
        // when both are missing.
        if (a_2.a(controller.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                a_2.a(controller.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Looper.myLooper() has updates delivered on the looper of the thread running this
        // listener.
        controller.locationClient
                .requestLocationUpdates(
                        controller.locationRequest, controller.locationCallback, Looper.myLooper());
    }
}
