package pl.belrador.app.controllers.route.list;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import b.h.a.a_2;

import c.d.a.a.i.OnSuccessListener;

import com.google.android.gms.location.LocationSettingsResponse;

/**
 * Runs once location settings are satisfied. It re-checks permission before requesting updates on
 * the current thread's Looper.
 */
class LocationSettingsListener implements OnSuccessListener<LocationSettingsResponse> {

    final RoutesListController controller;

    LocationSettingsListener(RoutesListController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        if (a_2.a(controller.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && a_2.a(controller.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Uses the controller's locationRequest and locationCallback fields as they are at the
        // moment this callback fires.
        controller.locationClient.a(controller.locationRequest,
                controller.locationCallback,
                Looper.myLooper());
    }

}
