/*
 * Turns integer login-state signals into changes to its controller's login button: 1 hides it,
 * while 2 shows it, anchors the nested scroll view to it and makes a tap open the login activity.
 * The views belong to the controller, so values must be delivered on the Android main thread.
 */
package pl.belrador.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import rx.Subscriber;

import pl.belrador.app.R;
import pl.belrador.app.start_section.login.LoginActivity;

class LayoutSLoginObserver extends Subscriber<Integer> {

    final LayoutSController controller;

    LayoutSLoginObserver(LayoutSController controller) {
        this.controller = controller;
    }

    @Override
    public void onNext(Integer value) {
        // Any other value is ignored, and 1 only hides the button without undoing a connection
        // applied by an earlier 2.
        if (value == 1) {
            controller.loginBtn.setVisibility(View.GONE);
        }
        if (value == 2) {
            controller.loginBtn.setVisibility(View.VISIBLE);
            // pin the bottom of the scroll view to the top of the login button
            ConstraintSet constraintSet = new ConstraintSet();
            // The clone starts from the live constraints, so applyTo keeps every connection except
            // the one set next.
            constraintSet.clone(controller.constraintLayout);
            constraintSet.connect(R.id.layout_d_nested_scroll, 4, R.id.login_city_btn, 3, 0);
            constraintSet.applyTo(controller.constraintLayout);
            // A repeated 2 swaps in a new listener instead of stacking another.
            controller.loginBtn.setOnClickListener(view -> {
                Intent intent = new Intent(controller.getApplicationContext(), LoginActivity.class);
                controller.startActivity(intent);
            });
        }
    }

    /**
     * A failed stream is dropped without any change to the views.
     */
    @Override
    public void onError(Throwable e){}

    @Override
    public void onCompleted(){}
}
