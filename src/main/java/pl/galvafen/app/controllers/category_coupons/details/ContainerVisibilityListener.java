/*
 * Makes the controller's containerColorDiscover visible as soon as the animation it listens to
 * starts, so the container is shown for the whole animation; the end and repeat callbacks do
 * nothing.
 */
package pl.galvafen.app.controllers.category_coupons.details;

import android.view.View;
import android.view.animation.Animation;

class ContainerVisibilityListener implements Animation.AnimationListener {
    final CouponDetailsController controller;

    ContainerVisibilityListener(CouponDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        controller.containerColorDiscover.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
