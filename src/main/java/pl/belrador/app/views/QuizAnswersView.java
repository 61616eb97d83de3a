/*
 * Shows one QuizCheckBox row per non-empty answer of a QuizQuestion, stacked vertically, in either
 * an answering mode or a read-only result mode. In answering mode, bindCheckedListeners must
 * follow setQuizQuestion so that each check change tints its row and posts a FlagHolder on the
 * EventBus saying whether any box is checked. submitAnswers then passes one result per box to the
 * question. setQuizQuestionWithAnswers rebuilds the rows and colours each from the stored results
 * and the correct answers.
 */
package pl.belrador.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.controller.FlagHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.belrador.app.controllers.quiz.list.data.QuizQuestion;
import pl.belrador.app.utils.UiStyles;

public class QuizAnswersView extends LinearLayout {

    private QuizQuestion question;

    /**
     * Holds only the rows actually shown, so a box's index can be lower than its answer's index in
     * the question.
     */
    private List<QuizCheckBox> answerBoxes = new ArrayList<>();

    public QuizAnswersView(Context context) {
        super(context);
        init();
    }

    public QuizAnswersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    private void clearCheckedListeners() {
        for (QuizCheckBox answerBox : answerBoxes) {
            answerBox.getCheckBox().setOnCheckedChangeListener(null);
        }
    }

    /**
     * Listeners are attached only to the boxes present now, so it must be called again after each
     * setQuizQuestion. The two colours are read once and captured by every listener.
     */
    public void bindCheckedListeners() {
        clearCheckedListeners();

        int color = UiStyles.getColor(getContext(), UiStyles.ColorRole.primaryColor);
        int colorTransparent = ContextCompat.getColor(getContext(), android.R.color.transparent);

        for (QuizCheckBox answerBox : answerBoxes) {

            answerBox.getCheckBox().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    answerBox.getContainer().setBackgroundColor(color);
                } else {
                    answerBox.getContainer().setBackgroundColor(colorTransparent);
                }
                // Report whether at least one answer is currently selected
                for (QuizCheckBox checkbox : answerBoxes) {
                    // Any single checked box is enough to post true; the loop stops at the first
                    // one.
                    if (checkbox.isChecked()) {
                        EventBus.getDefault().post(new FlagHolder(true));
                        return;
                    }
                }

                // Reached only when no box is checked, for example after the last checked box is
                // cleared.
                EventBus.getDefault().post(new FlagHolder(false));
            });
        }
    }

    /**
     * Passes results in box order, one per shown row, so empty answers get no result. It needs a
     * question to have been set first.
     */
    public void submitAnswers() {
        for (QuizCheckBox view : answerBoxes) {
            question.addAnswerResult(view.isChecked());
        }
    }

    public List<QuizCheckBox> getAnswers() {
        return answerBoxes;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the listeners that post EventBus events before the superclass handles
        // detachment.
        clearCheckedListeners();
        super.onDetachedFromWindow();
    }

    public void setQuizQuestion(QuizQuestion question) {
        this.question = question;
        // Drops the rows of any previous question, so the rows always match the new one.
        answerBoxes.clear();
        removeAllViews();

        for (int i = 0; i < question.getAnswerCount(); i++) {
            String answer = question.getAnswer(i);
            // Null or empty answers get no row and no place in answerBoxes.
            if (answer != null && !answer.equals("")) {
                QuizCheckBox answerCheckBox = new QuizCheckBox(getContext());
                answerCheckBox.setText(answer);

                UiStyles.applyFont(UiStyles.FontWeight.regular, answerCheckBox.getCheckBox());

                answerBoxes.add(answerCheckBox);
                addView(answerCheckBox);
            }
        }
    }

    /**
     * Read-only result view. Results are read by box position, matching the order in which
     * submitAnswers stored them, not by the question's own indices.
     */
    public void setQuizQuestionWithAnswers(QuizQuestion question) {
        this.question = question;
        answerBoxes.clear();
        removeAllViews();

        for (int i = 0; i < question.getAnswerCount(); i++) {
            String answer = question.getAnswer(i);
            if (answer != null && !answer.equals("")) {
                QuizCheckBox answerCheckBox = new QuizCheckBox(getContext());
                UiStyles.applyFont(UiStyles.FontWeight.regular, answerCheckBox.getCheckBox());
                answerCheckBox.setText(answer);

                // Results are read by the number of rows built so far. For answers "A", "", "C",
                // the answer at index 2 is the second row, so it reads result 1.
                Integer checked = question.getAnswerResult(answerBoxes.size());
                Integer correct = question.getCorrectAnswer(i);
                // If a shown answer has no correct value, building stops here, leaving only the
                // rows already added.
                if (correct == null) {
                    return;
                }
                // Only a stored result equal to 1 counts as checked; a null result counts as
                // unchecked.
                boolean isChecked = checked != null && checked.equals(1);

                // A checked wrong answer is INCORRECT. A correct answer is CORRECT whether checked
                // or not. An unchecked wrong answer is NEUTRAL.
                if (isChecked && correct.equals(0)) {
                    answerCheckBox.setAnswerState(QuizCheckBox.AnswerState.INCORRECT, isChecked);
                } else if (correct.equals(1)) {
                    answerCheckBox.setAnswerState(QuizCheckBox.AnswerState.CORRECT, isChecked);
                } else {
                    answerCheckBox.setAnswerState(QuizCheckBox.AnswerState.NEUTRAL, isChecked);
                }

                answerBoxes.add(answerCheckBox);
                addView(answerCheckBox);
            }
        }
    }

    public void resetTextSizes() {
        for (QuizCheckBox quizCheckBox : answerBoxes) {
            quizCheckBox.resetTextSize();
        }
    }

}
