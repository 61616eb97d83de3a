/*
 * Handles the Retrofit response that carries the quiz's questions. A successful response stores
 * the list on the controller, or goes back when the list is empty. Otherwise it records the start
 * time, wires the next button, starts the timer and shows the first question. Failed calls and
 * unsuccessful responses are only logged or ignored, so the screen stays as it was.
 */
package pl.galvafen.app.controllers.quiz.details;

import android.util.Log;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

import pl.galvafen.app.controllers.quiz.list.model.Question;

class QuizListCallback implements Callback<List<Question>> {
  
  final ControllerQuiz controller;
  
  QuizListCallback(ControllerQuiz controller) {
    this.controller = controller;
  }
  
  @Override
  public void onFailure(Call<List<Question>> call, Throwable t) {
    Log.e("Quiz", "Błąd pobierania quizow");
  }
  
  @Override
  public void onResponse(Call<List<Question>> call, Response<List<Question>> response) {
    if (response.isSuccessful()) {
      this.controller.questions = response.body();
      // An empty question list leaves the screen through a back press, so the score screen never
      // sees zero questions from here.
      if (!(controller.questions.size() != 0)) {
        this.controller.getActivity().onBackPressed();
        return;
      }
      this.controller.startTime = System.currentTimeMillis();
      this.controller.nextButton.setOnClickListener(v -> {
        // The index advances before saving; when it reaches the question count, the elapsed time
        // is stored and the score screen opens in place of another question.
        this.controller.questionIndex++;
        if (this.controller.layoutStickyHeader != null) {
          // Answers are saved from the sticky header's answers view when that header is bound,
          // otherwise from the standalone answers view.
          this.controller.layoutStickyHeader.getQuizAnswersView().saveAnswers();
        } else {
          this.controller.quizAnswersView.saveAnswers();
        }
        if (this.controller.questionIndex != this.controller.questions.size()) {
          this.controller.showNextQuestion();
        } else {
          this.controller.quiz.setTime(System.currentTimeMillis() - this.controller.startTime);
          this.controller.openScore();
        }
      });
      // The start time is taken again just before the timer starts, so the measured time begins
      // with the countdown.
      this.controller.startTime = System.currentTimeMillis();
      this.controller.startTimer();
      this.controller.showNextQuestion();
    }
  }
}
