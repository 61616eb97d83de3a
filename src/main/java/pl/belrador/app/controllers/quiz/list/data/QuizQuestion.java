/*
 * Holds one quiz question that Gson parses from flat numbered JSON keys (answer_1 to answer_10 and
 * correct_answer_1 to correct_answer_10), plus a media list. The numbered fields are copied lazily
 * into zero-indexed lists on first access, so getAnswer(0) returns answer_1. Outcomes recorded
 * while the quiz is played are kept separately in answerResults, appended in call order.
 */
package pl.belrador.app.controllers.quiz.list.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.belrador.app.controllers.news.details.model.NewsDetailItem;

public class QuizQuestion {

    @Expose
    @SerializedName("question")
    private String question;

    @Expose
    @SerializedName("answer_1")
    private String answer1;

    @Expose
    @SerializedName("answer_2")
    private String answer2;

    @Expose
    @SerializedName("answer_3")
    private String answer3;

    @Expose
    @SerializedName("answer_4")
    private String answer4;

    @Expose
    @SerializedName("answer_5")
    private String answer5;

    @Expose
    @SerializedName("answer_6")
    private String answer6;

    @Expose
    @SerializedName("answer_7")
    private String answer7;

    @Expose
    @SerializedName("answer_8")
    private String answer8;

    @Expose
    @SerializedName("answer_9")
    private String answer9;

    @Expose
    @SerializedName("answer_10")
    private String answer10;

    @Expose
    @SerializedName("correct_answer_1")
    private Integer correctAnswer1;

    @Expose
    @SerializedName("correct_answer_2")
    private Integer correctAnswer2;

    @Expose
    @SerializedName("correct_answer_3")
    private Integer correctAnswer3;

    @Expose
    @SerializedName("correct_answer_4")
    private Integer correctAnswer4;

    @Expose
    @SerializedName("correct_answer_5")
    private Integer correctAnswer5;

    @Expose
    @SerializedName("correct_answer_6")
    private Integer correctAnswer6;

    @Expose
    @SerializedName("correct_answer_7")
    private Integer correctAnswer7;

    @Expose
    @SerializedName("correct_answer_8")
    private Integer correctAnswer8;

    @Expose
    @SerializedName("correct_answer_9")
    private Integer correctAnswer9;

    @Expose
    @SerializedName("correct_answer_10")
    private Integer correctAnswer10;

    /**
     * None of these three lists has a JSON key. answers and correctAnswers are built from the
     * numbered fields on demand, and answerResults grows as results are added.
     */
    private List<Integer> correctAnswers;
    private List<String> answers;
    private List<Integer> answerResults;

    @Expose
    @SerializedName("media")
    private List<NewsDetailItem> media = null;

    private void initAnswers() {
        // The list is built once: because of the null check, later calls reuse it, so field values
        // changed after the first access are not picked up.
        if (answers == null){
            answers = new ArrayList<>();
            // Slots whose JSON key was missing stay as null entries, so the list always has 10
            // elements. getAnswerCount therefore returns 10, and callers must skip null answers
            // themselves.
            answers.addAll(Arrays.asList(
                    answer1, answer2, answer3, answer4, answer5, answer6, answer7, answer8, answer9, answer10));
        }
    }

    private void initCorrectAnswers() {
        if (correctAnswers == null) {
            correctAnswers = new ArrayList<>();
            correctAnswers.addAll(Arrays.asList(
                    correctAnswer1, correctAnswer2, correctAnswer3, correctAnswer4, correctAnswer5, correctAnswer6,
                    correctAnswer7, correctAnswer8, correctAnswer9, correctAnswer10));
        }
    }

    public void addAnswerResult(boolean result) {
        if (answerResults == null) answerResults = new ArrayList<>();
        // true is stored as 1 and false as 0, in the order the results are added.
        answerResults.add(result ? 1 : 0);
    }

    public List<NewsDetailItem> getMedia() {
        return media;
    }

    public String getQuestion() {
        return question;
    }

    public List<Integer> getAnswerResults() {
        return answerResults;
    }

    public Integer getAnswerResult(int pos) {
        // Returns null for a position with no recorded result yet. After addAnswerResult(true)
        // then addAnswerResult(false), pos 1 gives 0 and pos 2 gives null.
        if (answerResults != null && pos <= answerResults.size() - 1) {
            return answerResults.get(pos);
        } else {
            return null;
        }
    }

    public Integer getCorrectAnswer(int pos) {
        initCorrectAnswers();
        // pos runs from 0 to 9, matching correct_answer_1 to correct_answer_10. A pos outside that
        // range throws IndexOutOfBoundsException, and a key missing from the JSON returns null.
        return correctAnswers.get(pos);
    }

    public int getAnswerCount() {
        initAnswers();
        return answers.size();
    }

    public String getAnswer(int pos) {
        initAnswers();
        return answers.get(pos);
    }

}
