/*
 * This animation listener makes the controller's colour container visible as soon as its animation
 * starts, so the view is shown while the animation plays; the end and repeat callbacks do nothing.
 */
package pl.belrador.app.controllers.category_coupons.details;

import android.view.View;
import android.view.animation.Animation;

class VisibilityAnimationListener implements Animation.AnimationListener {
    final CouponDetailsController controller;

    VisibilityAnimationListener(CouponDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        controller.containerColorDiscover.setVisibility(View.VISIBLE);
    }
}
