/*
 * Starts periodic location updates once the fused provider's settings check succeeds, using the
 * request and callback held in the controller's package-private fields. It does nothing when the
 * controller has detached, or when neither fine nor coarse location permission is granted.
 */
package pl.galvafen.app.controllers.route.details;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

class LocationSettingsListener implements OnSuccessListener<LocationSettingsResponse> {
    final RouteDetailsController controller;

    LocationSettingsListener(RouteDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
        // A controller that detached before the check came back has removed its updates already.
        if (!controller.isAttached()) {
            return;
        }
        // Either permission is enough, and both are checked again because the settings check
        // completes after onAttach has already returned.
        if (ContextCompat.checkSelfPermission(controller.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(controller.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Looper.myLooper() ties delivery to the thread that runs this success listener.
        controller.fusedLocationClient.requestLocationUpdates(controller.locationRequest,
                controller.locationCallback,
                Looper.myLooper());
    }
}
