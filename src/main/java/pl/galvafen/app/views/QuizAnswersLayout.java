/*
 * Shows one quiz question's answers as a vertical list of QuizCheckBox rows and skips answers with
 * no text. setQuizQuestion builds rows for answering, and setQuizQuestionWithAnswers builds rows
 * marked correct, incorrect or neutral for review; both rebuild the answers list from scratch.
 * attachListeners must follow a build because it wires only the current rows. Each check change
 * then recolors its row and passes a FlagHolder to EventBus.getDefault().a, telling whether any
 * row is checked. saveAnswers hands each row's state to the question.
 */
package pl.galvafen.app.views;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.controller.FlagHolder;
import pl.galvafen.app.controllers.quiz.list.model.Question;
import pl.galvafen.app.utils.Tools;

public class QuizAnswersLayout extends LinearLayout {

    private Question quizQuestion;
    private List<QuizCheckBox> answers = new ArrayList<>();

    public QuizAnswersLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    private void detachListeners() {
        for (QuizCheckBox answer : answers) {
            answer.getCheckBox().setOnCheckedChangeListener(null);
        }
    }

    /**
     * Colors are read once per call. For example, with two rows where only the first is checked,
     * unchecking it makes that row transparent; with no row left checked, it then passes
     * FlagHolder(false).
     */
    public void attachListeners() {
        detachListeners();
        final int color = Tools.getRoleColor(getContext(), Tools.ColorRole.primaryColor);
        final int transparent = ContextCompat.getColor(getContext(), android.R.color.transparent);
        for (QuizCheckBox answer : answers) {
            answer.getCheckBox().setOnCheckedChangeListener((compoundButton, checked) -> {
                if (checked) {
                    answer.getContainer().setBackgroundColor(color);
                } else {
                    answer.getContainer().setBackgroundColor(transparent);
                }
                for (QuizCheckBox checkbox : answers) {
                    if (checkbox.isChecked()) {
                        EventBus.getDefault().a(new FlagHolder(true));
                        return;
                    }
                }
                EventBus.getDefault().a(new FlagHolder(false));
            });
        }
    }

    /**
     * Passes one flag per shown row, in row order. Answers skipped for empty text have no row and
     * so get no flag.
     */
    public void saveAnswers() {
        for (QuizCheckBox answer : answers) {
            quizQuestion.addUserAnswer(answer.isChecked());
        }
    }

    public List<QuizCheckBox> getAnswers() {
        return answers;
    }

    /**
     * Clearing the listeners here stops detached rows from sending further events.
     */
    @Override
    protected void onDetachedFromWindow() {
        detachListeners();
        super.onDetachedFromWindow();
    }

    public void setQuizQuestion(Question quizQuestion) {
        this.quizQuestion = quizQuestion;
        answers.clear();
        removeAllViews();
        // Rows exist only for answers with text, so a row's position can be lower than its answer
        // index.
        for (int n = 0; n < quizQuestion.getAnswerCount(); n++) {
            final String rawText = quizQuestion.getAnswer(n);
            if (rawText == null || rawText.equals(""))
                continue;
            QuizCheckBox button = new QuizCheckBox(getContext());
            button.setText(rawText);
            Tools.applyFont(Tools.FontWeight.regular, button.getCheckBox());
            answers.add(button);
            addView(button);
        }
    }

    public void setQuizQuestionWithAnswers(Question quizQuestion) {
        this.quizQuestion = quizQuestion;
        answers.clear();
        removeAllViews();
        for (int n = 0; n < quizQuestion.getAnswerCount(); n++) {
            final String rawText = quizQuestion.getAnswer(n);
            if (rawText == null || rawText.equals(""))
                continue;
            QuizCheckBox button = new QuizCheckBox(getContext());
            Tools.applyFont(Tools.FontWeight.regular, button.getCheckBox());
            button.setText(rawText);
            // User answers are stored by displayed position, which is the count shown so far.
            final Integer userAnswer = quizQuestion.getUserAnswer(answers.size());
            // The correct answer is looked up by answer index n, while the user answer above uses
            // row position. With answers "A", "", "C", the row for "C" has n of 2 and position 1.
            final Integer questionAnswer = quizQuestion.getCorrectAnswer(n);
            // A missing correct answer stops the build, so this answer and every later one get no
            // row.
            if (questionAnswer == null) {
                return;
            }
            // An answer counts as chosen only when its stored value equals 1; null or any other
            // value means not chosen.
            final boolean answer = userAnswer != null && userAnswer.equals(1);
            // Chosen and marked 0 gives INCORRECT, and marked 1 gives CORRECT whether chosen or
            // not. Every other pair, such as unchosen and marked 0, gives NEUTRAL.
            if (answer && questionAnswer.equals(0)) {
                button.setAnswerState(QuizCheckBox.AnswerState.INCORRECT, answer);
            } else if (questionAnswer.equals(1)) {
                button.setAnswerState(QuizCheckBox.AnswerState.CORRECT, answer);
            } else {
                button.setAnswerState(QuizCheckBox.AnswerState.NEUTRAL, answer);
            }
            answers.add(button);
            addView(button);
        }
    }

    public void refreshCheckBoxes() {
        for (QuizCheckBox answer : answers) {
            answer.applyTextScale();
        }
    }
}
