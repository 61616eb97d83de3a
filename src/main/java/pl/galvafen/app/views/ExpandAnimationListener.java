/*
 * Ends the slide-and-fade animation of one language button; only the listener for index 0 flips
 * the selector's expanded state and releases its animating guard.
 */
package pl.galvafen.app.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ExpandAnimationListener extends AnimatorListenerAdapter {

    final LanguageSelectorView selector;
    final int position;

    ExpandAnimationListener(LanguageSelectorView languageSelectorView, int position) {

        this.selector = languageSelectorView;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Index 0 moves furthest and runs longest (1.5 times the base duration), so its end marks
        // the end of the whole toggle.
        if (position == 0) {
            selector.expanded = !selector.expanded;
            selector.animating.set(false);
        }
    }
}
