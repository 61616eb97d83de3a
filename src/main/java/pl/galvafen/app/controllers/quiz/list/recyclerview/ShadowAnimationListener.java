/*
 * Sets the holder's shadow to GONE when its fade-out ends, because the fade alone would leave the
 * shadow drawn at full opacity once it finished. Start and repeat need no action.
 */
package pl.galvafen.app.controllers.quiz.list.recyclerview;

import android.view.View;
import android.view.animation.Animation;

class ShadowAnimationListener implements Animation.AnimationListener {
    final QuizzesHolder holder;

    ShadowAnimationListener(QuizzesHolder quizzesHolder) {
        this.holder = quizzesHolder;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        holder.shadow.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
