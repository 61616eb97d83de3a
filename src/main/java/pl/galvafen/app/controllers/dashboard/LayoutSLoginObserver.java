/*
 * Does the same job as LayoutRLoginObserver, but for LayoutSController. State 1 hides the login
 * button. State 2 shows it, anchors the sticky title above menu item 3 rather than the button, and
 * makes the button open LoginActivity. Completion and errors do nothing.
 */
package pl.galvafen.app.controllers.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.h_2;

import k.j_2;

import pl.galvafen.app.start_section.login.LoginActivity;
import pl.belrador.app.R;

class LayoutSLoginObserver extends j_2<Integer> {
    final LayoutSController controller;

    LayoutSLoginObserver(LayoutSController _controller) {
        this.controller = _controller;
    }

    @Override
    public void a(Integer personalDataState) {

        if (personalDataState == 1) {
            controller.loginBtn.setVisibility(View.GONE);
        }
        // Other states change neither the visibility nor the constraints.
        if (personalDataState == 2) {

            controller.loginBtn.setVisibility(View.VISIBLE);

            h_2 mConstraintSet =
                    new h_2();
            mConstraintSet.b(controller.constraintLayout);

            // bottom (4) of the sticky title to the top (3) of menu item 3
            mConstraintSet.a(R.id.layout_sticky_title, 4, R.id.menu_item_3, 3, 0);


            mConstraintSet.a(controller.constraintLayout);


            // Re-registered on each state 2 emission, so only the last listener stays on the
            // button.
            controller.loginBtn.setOnClickListener(v -> {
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
