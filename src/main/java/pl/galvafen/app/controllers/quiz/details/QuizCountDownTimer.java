/*
 * Drives the progress display of ControllerQuiz from an Android countdown. Each tick passes the
 * remaining share of time to animateProgress. On finish, it stores the elapsed quiz time and
 * animates the progress to zero with the finish flag set.
 */
package pl.galvafen.app.controllers.quiz.details;

import android.os.CountDownTimer;

class QuizCountDownTimer extends CountDownTimer {
  
  final ControllerQuiz controller;
  
  final long offset;
  final long total;
  
  QuizCountDownTimer(ControllerQuiz controller, long millisInFuture, long countDownInterval, long offset, long total) {
    super(millisInFuture, countDownInterval);
    this.controller = controller;
    this.offset = offset;
    this.total = total;
  }
  
  @Override
  public void onFinish() {
    this.controller.quiz.setTime(System.currentTimeMillis() - this.controller.startTime);
    this.controller.animateProgress(0, true);
  }
  
  @Override
  public void onTick(long millisUntilFinished) {
    // The offset is subtracted before scaling; with 30000 ms left, offset 0 and total 60000,
    // progress is 50.
    int progress = (int) ((float) (millisUntilFinished - offset)/total * 100f);
    this.controller.animateProgress(progress, false);
  }
}
