/*
 * Handles integer login-state signals for its controller's layout: 1 hides the login button, while
 * 2 shows it, anchors the main list to it and makes a tap open the login activity. Every change
 * goes to views held by the controller, so values must arrive on the Android main thread.
 */
package pl.belrador.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import rx.Subscriber;

import pl.belrador.app.R;
import pl.belrador.app.start_section.login.LoginActivity;

class LayoutRLoginObserver extends Subscriber<Integer> {

    final LayoutRController controller;

    LayoutRLoginObserver(LayoutRController controller) {
        this.controller = controller;
    }

    @Override
    public void onNext(Integer value) {
        // Values other than 1 and 2 change nothing, and 1 only hides the button, leaving any
        // constraint set by an earlier 2 in place.
        if (value == 1) {
            controller.loginBtn.setVisibility(View.GONE);
        }
        if (value == 2) {
            controller.loginBtn.setVisibility(View.VISIBLE);
            // pin the bottom of the list to the top of the login button
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning copies the layout's current constraints, so applyTo rewrites only the one
            // connection changed here.
            constraintSet.clone(controller.constraintLayout);
            constraintSet.connect(R.id.layout_main_recycler_view, 4, R.id.login_city_btn, 3, 0);
            constraintSet.applyTo(controller.constraintLayout);
            // Each value 2 replaces the previous click listener rather than adding a second one.
            controller.loginBtn.setOnClickListener(view -> {
                Intent intent = new Intent(controller.getApplicationContext(), LoginActivity.class);
                controller.startActivity(intent);
            });
        }
    }

    /**
     * Errors end the subscription silently, and the button keeps the state set by the last value.
     */
    @Override
    public void onError(Throwable e){}

    @Override
    public void onCompleted(){}
}
