/*
 * Forwards a single location from a successful Play services task to
 * QuizListController.onLocationChanged. A null result is dropped, so the controller only ever
 * receives real Location objects.
 */
package pl.galvafen.app.controllers.quiz.list;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

class LocationChangeListener implements OnSuccessListener<Location> {
    final QuizListController controller;

    LocationChangeListener(QuizListController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Location location) {
        if (location != null) {
            controller.onLocationChanged(location);
        }
    }
}
