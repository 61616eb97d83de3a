/*
 * Drives the login button of a LayoutALessController from the integers this rx Subscriber
 * receives. State 1 hides the button; state 2 shows it, pins the bottom of grid_layout to the
 * button's top and makes a tap open LoginActivity; other values change nothing. onError and
 * onCompleted do nothing, so the views keep what the last state set.
 */
package pl.belrador.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import rx.Subscriber;

import pl.belrador.app.R;
import pl.belrador.app.start_section.login.LoginActivity;

class LayoutALessStateObserver extends Subscriber<Integer> {
    final LayoutALessController controller;

    LayoutALessStateObserver(LayoutALessController controller) {
        this.controller = controller;
    }


    @Override
    public void onNext(Integer state) {
        if(state == 1) {
            // Only visibility changes here; a constraint applied by an earlier state 2 stays in
            // the layout.
            controller.loginBtn.setVisibility(View.GONE);

        }
        if(state == 2) {
            controller.loginBtn.setVisibility(View.VISIBLE);

            //object of class constraintset
            ConstraintSet constraintSet = new ConstraintSet();
            //clone the constraint from current xml file
            constraintSet.clone(controller.constraintLayout);
            //apply the constraint above the login button
            constraintSet.connect(R.id.grid_layout, ConstraintSet.BOTTOM,R.id.login_city_btn,ConstraintSet.TOP,0);
            //set constraint
            constraintSet.applyTo(controller.constraintLayout);

            // setOnClickListener replaces the earlier listener, so repeated state 2 values leave
            // one handler.
            controller.loginBtn.setOnClickListener(v -> {
                Intent intent = new Intent(controller.getApplicationContext(), LoginActivity.class);
                controller.startActivity(intent);
            });
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {

    }
}
