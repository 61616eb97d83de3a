package pl.belrador.app.controllers.route.details;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import b.h.a.a_2;

import c.d.a.a.i.e_2;

import com.google.android.gms.location.LocationSettingsResponse;

/**
 * Once the device location settings are confirmed, starts updates on the current thread's looper,
 * again only if location permission is held.
 */
class LocationSettingsSuccessListener implements e_2<LocationSettingsResponse> {
    final RouteDetailsController controller;

    LocationSettingsSuccessListener(RouteDetailsController controller){
        this.controller = controller;
    }

    @Override
    public void a(LocationSettingsResponse response) {

        if (a_2.a(controller.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && a_2.a(controller.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Uses the controller's request and callback fields directly; both must be set by the time
        // this success result arrives.
        controller.locationClient.a(controller.locationRequest, controller.locationCallback, Looper.myLooper());
    }
}
