/*
 * Finishes the shadow fade started in QuizzesHolder.setControlsVisible by setting the shadow to
 * GONE when the animation ends; an AlphaAnimation by itself leaves the visibility unchanged.
 */
package pl.belrador.app.controllers.quiz.list.recyclerview;

import android.view.View;
import android.view.animation.Animation;

class ShadowHideListener implements Animation.AnimationListener {
    final QuizzesHolder holder;
    ShadowHideListener(QuizzesHolder holder) {
        this.holder = holder;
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
