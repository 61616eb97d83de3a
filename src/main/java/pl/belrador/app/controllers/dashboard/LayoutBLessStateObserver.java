/*
 * Applies integer states from an rx stream to the login button of a LayoutBLessController. State 1
 * hides the button; state 2 makes it visible, re-pins grid_layout so its bottom meets the button's
 * top, and opens LoginActivity on tap. Values other than 1 and 2, errors and completion leave the
 * views untouched.
 */
package pl.belrador.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import rx.Subscriber;

import pl.belrador.app.R;
import pl.belrador.app.start_section.login.LoginActivity;

class LayoutBLessStateObserver extends Subscriber<Integer> {
    final LayoutBLessController controller;

    LayoutBLessStateObserver(LayoutBLessController controller) {
        this.controller = controller;
    }


    @Override
    public void onNext(Integer state) {
        if(state == 1) {
            // Visibility is the only change; constraints applied by a previous state 2 remain.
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

            // setOnClickListener keeps only the latest listener, so a repeated state 2 does not
            // stack handlers.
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
