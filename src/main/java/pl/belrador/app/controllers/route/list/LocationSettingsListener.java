/*
 * Runs when the location settings check started in RoutesListController.onAttach succeeds. It then
 * registers the controller's own request and callback for updates, provided the controller is
 * still attached and one location permission is granted.
 */
package pl.belrador.app.controllers.route.list;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.gms.location.LocationSettingsResponse;

class LocationSettingsListener implements OnSuccessListener<LocationSettingsResponse> {

    final RoutesListController controller;

    LocationSettingsListener(RoutesListController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        // A controller that detached before the check came back has removed its updates already.
        if (!controller.isAttached()) {
            return;
        }
        // The method returns only when both fine and coarse permissions are missing; either one
        // alone is enough to go on.
        if (ContextCompat.checkSelfPermission(controller.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(controller.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // This is the same callback object that startLocationUpdates registers, so the single
        // removeLocationUpdates call in stopLocationUpdates covers both registrations.
        controller.locationClient.requestLocationUpdates(controller.locationRequest,
                controller.locationCallback,
                Looper.myLooper());
    }

}
