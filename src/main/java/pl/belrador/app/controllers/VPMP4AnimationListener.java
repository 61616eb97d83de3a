/*
 * When the animation ends, toggles the VPMP4 controller's playing flag and sets its clickable flag
 * back to true; start and repeat callbacks do nothing.
 */
package pl.belrador.app.controllers;

import android.view.animation.Animation;

class VPMP4AnimationListener implements Animation.AnimationListener {
    final ControllerVPMP4 vpmp;

    VPMP4AnimationListener(ControllerVPMP4 vpmp) {
        this.vpmp = vpmp;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        vpmp.playing = !vpmp.playing;
        vpmp.clickable = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
