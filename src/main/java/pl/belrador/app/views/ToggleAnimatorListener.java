/*
 * Ends a LanguageView toggle animation: when the animation finishes, a listener built with target
 * 0 flips the view's expanded state and clears its animating flag.
 */
package pl.belrador.app.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ToggleAnimatorListener extends AnimatorListenerAdapter {
    final LanguageView languageView;
    final int target;

    ToggleAnimatorListener(LanguageView languageView, int target) {
        super();
        this.languageView = languageView;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Listeners built with any other target do nothing when their animation ends, so only the
        // target-0 animation completes the toggle.
        if (target == 0) {
            languageView.expanded = !languageView.expanded;
            languageView.animating.set(false);
        }
    }
}
