/*
 * When a play-button animation ends, flips the VPMP3 controller's playing flag and sets canClick
 * back to true; start and repeat events are ignored.
 */
package pl.belrador.app.controllers;

import android.view.animation.Animation;

class VPMP3AnimationListener implements Animation.AnimationListener {
    final ControllerVPMP3 vpmp;

    VPMP3AnimationListener(ControllerVPMP3 vpmp) {
        this.vpmp = vpmp;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        vpmp.playing = !vpmp.playing;
        vpmp.canClick = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
