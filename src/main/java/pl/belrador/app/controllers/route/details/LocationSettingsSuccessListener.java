/*
 * Starts location updates on the controller's request and callback once the location settings
 * check for that request succeeds.
 */
package pl.belrador.app.controllers.route.details;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.gms.location.LocationSettingsResponse;

class LocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    final RouteDetailsController controller;

    LocationSettingsSuccessListener(RouteDetailsController controller){
        this.controller = controller;
    }

    @Override
    public void onSuccess(LocationSettingsResponse response) {

        // A controller that detached before the check came back has removed its updates already.
        if (!controller.isAttached()) {
            return;
        }
        // Either fine or coarse permission is enough; with neither granted, no request is made.
        if (ContextCompat.checkSelfPermission(controller.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(controller.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Looper.myLooper() is the looper of the thread running this listener, which is the main
        // thread because the listener was registered with an activity.
        controller.locationClient.requestLocationUpdates(controller.locationRequest, controller.locationCallback, Looper.myLooper());
    }
}
