/*
 * Controls the controller's login button from integer values of an RxJava source. A value of 1
 * makes it GONE. A value of 2 shows it, re-constrains the recycler view against it and sends a tap
 * to LoginActivity. Direct view updates mean values must be observed on the main thread.
 */
package pl.belrador.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import rx.Subscriber;

import pl.belrador.app.R;
import pl.belrador.app.start_section.login.LoginActivity;

class LayoutHLoginObserver extends Subscriber<Integer> {

    final LayoutHController controller;


    LayoutHLoginObserver(LayoutHController controller) {
        this.controller = controller;
    }

    @Override
    public void onNext(Integer integer) {
        if (integer == 1) {
            controller.loginBtn.setVisibility(View.GONE);
        }
        if (integer == 2) {
            controller.loginBtn.setVisibility(View.VISIBLE);
            // anchor the content's bottom to the top of the login button
            ConstraintSet set = new ConstraintSet();
            // Cloning first preserves the layout's existing constraints. Without it, applying the
            // set would reset them to only what is set here.
            set.clone(controller.constraintLayout);
            set.connect(R.id.layout_main_recycler_view, 4, R.id.login_city_btn, 3, 0);
            set.applyTo(controller.constraintLayout);
            // The listener is reassigned on every 2, which replaces rather than adds, so taps
            // never start more than one activity.
            controller.loginBtn.setOnClickListener(view -> {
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
