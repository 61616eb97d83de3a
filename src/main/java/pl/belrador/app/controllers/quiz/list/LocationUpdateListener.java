/*
 * Passes the fused client's last known location to the controller as if it were a fresh update,
 * dropping a null result.
 */
package pl.belrador.app.controllers.quiz.list;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

class LocationUpdateListener implements OnSuccessListener<Location> {
    final QuizListController controller;

    LocationUpdateListener(QuizListController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Location location) {
        if (location != null) {
            controller.onLocationChanged(location);
        }
    }
}
