/*
 * Counts down the quiz time and gives the controller a progress percentage on each tick. When time
 * runs out, it records the elapsed time and animates the progress to zero.
 */
package pl.belrador.app.controllers.quiz.details;

import android.os.CountDownTimer;

class QuizCountDownTimer extends CountDownTimer {

    private final long rangeStart;
    private final long rangeLength;

    final ControllerQuiz quiz;

    QuizCountDownTimer(ControllerQuiz quiz, long millisInFuture, long countDownInterval, long rangeStart, long rangeLength) {
        super(millisInFuture, countDownInterval);

        this.quiz = quiz;
        this.rangeStart = rangeStart;
        this.rangeLength = rangeLength;
    }

    @Override
    public void onFinish() {
        this.quiz.quiz.setTime(System.currentTimeMillis() - this.quiz.startTime);
        this.quiz.animateProgress(0, true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Remaining time past rangeStart as a percentage of rangeLength. Example: 30000 ms left,
        // start 0 and length 60000 give 50.
        int progress = (int) (((float) (millisUntilFinished - this.rangeStart)) / this.rangeLength * 100.f);
        this.quiz.animateProgress(progress, false);
    }
}
