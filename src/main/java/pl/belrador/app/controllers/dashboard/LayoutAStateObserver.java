/*
 * Updates the login button of a LayoutAController for each integer this rx Subscriber receives. On
 * 1 the button is hidden; on 2 it is shown, layout_main_recycler_view is pinned to end at the
 * button's top, and a tap starts LoginActivity. Any other value is ignored, as are errors and
 * completion.
 */
package pl.belrador.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import rx.Subscriber;

import pl.belrador.app.R;
import pl.belrador.app.start_section.login.LoginActivity;

class LayoutAStateObserver  extends Subscriber<Integer> {
    final LayoutAController controller;

    LayoutAStateObserver(LayoutAController controller) {
        this.controller = controller;
    }


    @Override
    public void onNext(Integer state) {
        if(state == 1) {
            // Hiding the button does not undo the constraint set by an earlier state 2.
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

            // A new listener replaces the previous one, so several state 2 values still give a
            // single tap handler.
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
