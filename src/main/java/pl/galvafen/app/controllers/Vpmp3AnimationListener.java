/*
 * Animation listener for ControllerVPMP3 that, when an animation ends, flips the controller's
 * playing flag and sets canClick to true.
 */
package pl.galvafen.app.controllers;

import android.view.animation.Animation;

class Vpmp3AnimationListener implements Animation.AnimationListener {
        final ControllerVPMP3 controller;
        Vpmp3AnimationListener(ControllerVPMP3 controllerVPMP3) {
            this.controller = controllerVPMP3;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Because the flag flips at the end and not at the start, playing changes only after
            // the animation has finished.
            controller.playing = !controller.playing;
            controller.canClick = true;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
