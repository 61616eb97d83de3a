/*
 * Reacts to integer login states for a LayoutBController by toggling its login button. It reaches
 * into the controller's loginBtn and constraintLayout, so those must be bound whenever a value
 * comes in.
 */
package pl.galvafen.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import k.j_2;

import pl.galvafen.app.start_section.login.LoginActivity;
import pl.belrador.app.R;

class LoginStateObserverB extends j_2<Integer> {

    final LayoutBController controller;

    LoginStateObserverB(LayoutBController controller) {
        this.controller = controller;
    }


    // 1 hides the login button, 2 shows it and wires it to the login screen
    @Override
    public void a(Integer value) {
        // Any value besides 1 and 2 is ignored. Unboxing a null value throws NullPointerException.
        if (value.intValue() == 1) {
            controller.loginBtn.setVisibility(View.GONE);
        }
        if (value.intValue() == 2) {
            controller.loginBtn.setVisibility(View.VISIBLE);
            ConstraintSet set = new ConstraintSet();
            // The set starts from a copy of the current constraints, so applying it changes only
            // the login_button-to-menu_item_3 connection.
            set.clone(controller.constraintLayout);
            set.connect(R.id.login_button, ConstraintSet.BOTTOM, R.id.menu_item_3, ConstraintSet.TOP, 0);
            set.applyTo(controller.constraintLayout);
            // A tap starts LoginActivity through the controller. Later 2 values swap in a fresh
            // listener instead of adding one.
            controller.loginBtn.setOnClickListener(view -> {
                Intent intentLogin = new Intent(controller.getApplicationContext(), LoginActivity.class);
                controller.startActivity(intentLogin);
            });
        }
    }

    @Override
    public void a(Throwable e) {
    }

    @Override
    public void c() {

    }


}
