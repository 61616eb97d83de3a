/*
 * Exercises the quizzes of dashboard module 9 from list to score. openList signs in, opens the
 * module and waits for three rows, and answer waits for a question counter such as "2/3", ticks
 * answers by index and presses next. The first test checks that a place-bound quiz is covered and
 * unclickable, plays the first quiz with its right answers to reach the top score text, then
 * follows the link to the next quiz's intro. The second starts the second quiz, advances the main
 * looper's clock past the time limit and confirms the dialog to reach a zero score.
 */
package pl.belrador.app.controllers.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static pl.belrador.app.TestSupport.rows;
import static pl.belrador.app.TestSupport.text;
import static pl.belrador.app.TestSupport.waitUntil;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.controllers.quiz.details.ControllerQuiz;
import pl.belrador.app.controllers.quiz.details.ControllerQuizIntro;
import pl.belrador.app.controllers.quiz.details.ControllerQuizScore;
import pl.belrador.app.controllers.quiz.list.QuizListController;
import pl.belrador.app.views.QuizAnswersView;

/** J20: quizzes (module 9): list, intro, questions, score against the thresholds, next quiz. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Rule
    public final MainScreens app = new MainScreens();

    private RecyclerView openList() throws Exception {
        app.signIn();
        app.start();
        app.tapModule(9);
        RecyclerView rows = app.top(QuizListController.class).getView().findViewById(R.id.quiz_list_recycler_view);
        // The holder at position 1 is awaited as well because the countdown test clicks that row
        // straight away.
        waitUntil(() -> rows(rows) == 3 && rows.findViewHolderForAdapterPosition(1) != null);
        return rows;
    }

    /** Waits for the question, ticks the given answers (0-based) and goes on. */
    private static void answer(View quiz, String number, int... correct) {
        // Waiting on the counter ensures the boxes ticked below belong to the expected question
        // and not to the one just left.
        waitUntil(() -> number.equals(text(quiz, R.id.exhibition_number)));
        QuizAnswersView answers = quiz.findViewById(R.id.quizAnswersView);
        for (int i : correct) {
            answers.getAnswers().get(i).getCheckBox().setChecked(true);
        }
        // Checked after ticking, so it asserts next is visible with answers chosen; every call
        // here passes at least one index.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.quiz_next).getVisibility());
        quiz.findViewById(R.id.quiz_next).performClick();
    }

    @Test
    public void answeringAllQuestionsRightGivesTheTopThresholdAndLeadsToTheNextQuiz() throws Exception {
        RecyclerView rows = openList();
        // the park quiz is bound to a place the device is not known to be at: it stays covered
        rows.scrollToPosition(2);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(2) != null);
        // A visible shadow and no click listener together mean the covered row can be seen but
        // tapping it does nothing.
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.quiz_shadow).getVisibility());
        assertFalse(rows.findViewHolderForAdapterPosition(2).itemView.hasOnClickListeners());

        rows.scrollToPosition(0);
        // Scrolling to row 2 may have recycled row 0's holder, so it is awaited again before the
        // click.
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        View intro = app.top(ControllerQuizIntro.class).getView();
        assertEquals("Wiedza o mieście", text(intro, R.id.quiz_intro_title));
        intro.findViewById(R.id.quiz_intro_start).performClick();

        View quiz = app.top(ControllerQuiz.class).getView();
        answer(quiz, "1/3", 1);
        answer(quiz, "2/3", 0, 2);
        answer(quiz, "3/3", 0);

        View score = app.top(ControllerQuizScore.class).getView();
        // All three questions answered right give "3 / 3" and the top threshold's text.
        assertEquals("Komplet punktów!", text(score, R.id.quiz_text_points));
        assertEquals("3 / 3", text(score, R.id.scoreTV));

        score.findViewById(R.id.quiz_next_quiz).performClick();
        // Matching on the title tells the next quiz's intro apart from the earlier intro of the
        // same class.
        app.top(ControllerQuizIntro.class, s -> "Szybki quiz".equals(text(s.getView(), R.id.quiz_intro_title)));
    }

    @Test
    public void whenTheCountdownRunsOutTheScoreShowsTheLowestThreshold() throws Exception {
        openList().findViewHolderForAdapterPosition(1).itemView.performClick();
        app.top(ControllerQuizIntro.class).getView().findViewById(R.id.quiz_intro_start).performClick();
        View quiz = app.top(ControllerQuiz.class).getView();
        waitUntil(() -> "1/2".equals(text(quiz, R.id.exhibition_number)));
        // The progress view is expected visible while the countdown is running.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.progress).getVisibility());

        // the quiz allows 60 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // When time runs out, a dialog appears; its positive button is what moves on to the score.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View score = app.top(ControllerQuizScore.class).getView();
        assertEquals("Spróbuj jeszcze raz", text(score, R.id.quiz_text_points));
        // No question was answered, so the score is 0 of the quiz's 2 questions with the lowest
        // threshold's text.
        assertEquals("0 / 2", text(score, R.id.scoreTV));
    }
}
