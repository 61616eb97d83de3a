/*
 * Calls ControllerQuiz.showExitDialog when an animator it listens to ends, so the exit dialog
 * appears only after that animation has finished.
 */
package pl.galvafen.app.controllers.quiz.details;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class QuizAnimatorListener extends AnimatorListenerAdapter  {
  
  final ControllerQuiz controller;
  
  QuizAnimatorListener(ControllerQuiz controller) {
    this.controller = controller;
  }
  
  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    controller.showExitDialog();
  }
}
