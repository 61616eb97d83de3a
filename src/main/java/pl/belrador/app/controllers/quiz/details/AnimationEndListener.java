/*
 * Bridges the end of an animator back to the quiz controller, which then opens its end-of-time
 * dialog once the animation finishes.
 */
package pl.belrador.app.controllers.quiz.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {

    final ControllerQuiz quiz;

    AnimationEndListener(ControllerQuiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.quiz.showEndTimeDialog();
    }
}
