/*
 * Turns each integer from an rx stream into a change to a LayoutBController's login button. A
 * value of 1 hides it; a value of 2 shows it, attaches the bottom of layout_main_recycler_view to
 * its top and lets a tap open LoginActivity. Other values, errors and completion change nothing on
 * screen.
 */
package pl.belrador.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import rx.Subscriber;

import pl.belrador.app.R;
import pl.belrador.app.start_section.login.LoginActivity;

class LayoutBStateObserver extends Subscriber<Integer> {
    final LayoutBController controller;

    LayoutBStateObserver(LayoutBController controller) {
        this.controller = controller;
    }


    @Override
    public void onNext(Integer state) {

        if(state == 1) {
            // Only the visibility is touched; the constraint from an earlier state 2 stays
            // applied.
            controller.loginBtn.setVisibility(View.GONE);

        }
        if(state == 2) {
            controller.loginBtn.setVisibility(View.VISIBLE);

            //object of class constraintset
            ConstraintSet constraintSet = new ConstraintSet();
            //clone the constraint from current xml file
            constraintSet.clone(controller.constraintLayout);
            //apply the constraint above the login button
            constraintSet.connect(R.id.layout_main_recycler_view, ConstraintSet.BOTTOM,R.id.login_city_btn,ConstraintSet.TOP,0);
            //set constraint
            constraintSet.applyTo(controller.constraintLayout);

            // Each state 2 replaces the listener rather than adding one, so a tap starts one
            // LoginActivity.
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
