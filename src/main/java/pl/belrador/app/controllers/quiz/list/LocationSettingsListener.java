/*
 * Starts the controller's location updates after a location-settings check succeeds, but only
 * while the controller is attached and holds fine or coarse location permission.
 */
package pl.belrador.app.controllers.quiz.list;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class LocationSettingsListener implements OnSuccessListener<LocationSettingsResponse> {
    final QuizListController controller;

    LocationSettingsListener(QuizListController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        // A controller that detached before the check came back has removed its updates already.
        if (!controller.isAttached()) {
            return;
        }
        if ( ContextCompat.checkSelfPermission(controller.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(controller.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Reads the controller's shared client, request and callback fields as they are when
            // the check succeeds; Looper.myLooper() makes updates arrive on the thread running
            // this listener.
            controller.locationClient.requestLocationUpdates(controller.locationRequest, controller.locationCallback, Looper.myLooper());
        }
    }
}
