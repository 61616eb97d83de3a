/*
 * Handles the response carrying a quiz's questions. On success it stores them in the controller,
 * wires the next button, starts the timer and shows the first question. An empty list sends the
 * user back instead. An unsuccessful response does nothing, and a failed call only logs.
 */
package pl.belrador.app.controllers.quiz.details;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pl.belrador.app.controllers.quiz.list.data.QuizQuestion;

class QuizLoadCallback implements Callback<List<QuizQuestion>> {

    final ControllerQuiz quiz;

    QuizLoadCallback(ControllerQuiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onResponse(Call<List<QuizQuestion>> call, Response<List<QuizQuestion>> response) {
        if (response.isSuccessful()) {
            this.quiz.questions = response.body();

            if (this.quiz.questions.size() == 0) {
                this.quiz.getActivity().onBackPressed();
                return;
            }

            this.quiz.startTime = System.currentTimeMillis();

            // Each tap first advances questionIndex, then submits the answers from whichever
            // answers view exists. When the index equals the question count, it stores the elapsed
            // time and opens the score; otherwise it shows the next question.
            this.quiz.nextButton.setOnClickListener(v -> {
                ++this.quiz.questionIndex;

                if (this.quiz.layoutStickyHeader != null)
                    this.quiz.layoutStickyHeader.getQuizAnswersView().submitAnswers();
                else
                    this.quiz.quizAnswersView.submitAnswers();

                if (this.quiz.questionIndex != this.quiz.questions.size()) {
                    this.quiz.showNextQuestion();
                } else {
                    this.quiz.quiz.setTime(System.currentTimeMillis() - this.quiz.startTime);
                    this.quiz.openScore();
                }
            });

            this.quiz.startTime = System.currentTimeMillis();
            // startTime is reset just before the timer starts, so the elapsed time is measured
            // from this point.
            this.quiz.startTimer();

            this.quiz.showNextQuestion();
        }
    }

    @Override
    public void onFailure(Call<List<QuizQuestion>> call, Throwable t) {
        Log.e("Quiz", "B\u0142\u0105d pobierania quizow");
    }
}
