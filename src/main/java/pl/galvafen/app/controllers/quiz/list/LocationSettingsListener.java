/*
 * Runs once the location settings check started in QuizListController.onAttach succeeds, and
 * starts location updates through the controller's locationClient, locationRequest and
 * locationCallback fields. It returns without requesting anything when the controller is no longer
 * attached. It also returns when neither the fine nor the coarse location permission value equals
 * PERMISSION_GRANTED.
 */
package pl.galvafen.app.controllers.quiz.list;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import b.h.a.a_2;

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
        // The permission is checked again here because it can change between onAttach and this
        // callback, and requestLocationUpdates throws a SecurityException without it.
        if (a_2.a(controller.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && a_2.a(controller.getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Looper.myLooper() ties update delivery to the looper of the thread running this
        // listener.
        controller.locationClient.requestLocationUpdates(controller.locationRequest, controller.locationCallback, Looper.myLooper());
    }
}
