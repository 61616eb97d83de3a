/*
 * Animation listener for ControllerVPMP4 that, when an animation ends, flips the controller's
 * paused flag and sets canClick to true.
 */
package pl.galvafen.app.controllers;

import android.view.animation.Animation;

class Vpmp4AnimationListener implements Animation.AnimationListener {
    final ControllerVPMP4 controller;
    Vpmp4AnimationListener(ControllerVPMP4 controllerVPMP4) {
        this.controller = controllerVPMP4;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Because the flip happens at the end, paused changes only after the animation has
        // finished.
        controller.paused = !controller.paused;
        controller.canClick = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
