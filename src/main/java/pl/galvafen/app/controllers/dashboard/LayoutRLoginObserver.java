/*
 * Reacts to each emitted personal data state. State 1 hides the dashboard login button. State 2
 * shows it, re-anchors it above menu item 3 and makes it open LoginActivity. Completion and errors
 * are ignored.
 */
package pl.galvafen.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.h_2;

import k.j_2;

import pl.galvafen.app.start_section.login.LoginActivity;
import pl.belrador.app.R;

class LayoutRLoginObserver extends j_2<Integer> {
    final LayoutRController controller;

    LayoutRLoginObserver(LayoutRController _controller) {
        this.controller = _controller;
    }

    @Override
    public void a(Integer personalDataState) {

        if (personalDataState == 1) {
            controller.loginBtn.setVisibility(View.GONE);
        }
        // Values other than 1 and 2 leave the button untouched.
        if (personalDataState == 2) {

            controller.loginBtn.setVisibility(View.VISIBLE);

            h_2 mConstraintSet =
                    new h_2();
            mConstraintSet.b(controller.constraintLayout);

            // bottom (4) of the login button to the top (3) of menu item 3
            mConstraintSet.a(R.id.login_button, 4, R.id.menu_item_3, 3, 0);


            mConstraintSet.a(controller.constraintLayout);


            // Set on every state 2 emission, replacing any earlier listener; the intent is built
            // from the application context.
            controller.loginBtn.setOnClickListener(v1 -> {
                Intent mainActivity = new Intent(controller.getApplicationContext(), LoginActivity.class);
                controller.startActivity(mainActivity);
            });
        }
    }

    @Override
    public void c() {

    }

    @Override
    public void a(Throwable e) {

    }
}
