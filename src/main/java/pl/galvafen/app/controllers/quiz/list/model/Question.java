/*
 * Holds one quiz question as read from JSON: the question text, ten answer strings, ten
 * correct-answer integers and a media list. Answers and correct answers are copied on first use
 * into cached lists so they can be read by index. The user's choices are appended as 1 or 0 in the
 * order addUserAnswer is called, and getUserAnswer reads them back by the same index.
 */
package pl.galvafen.app.controllers.quiz.list.model;

import c.d.b.a.Expose;
import c.d.b.a.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.galvafen.app.controllers.news.details.model.DetailItem;

public class Question {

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
     * Stays null when the JSON has no "media" value; getMedia returns it as is.
     */
    @Expose
    @SerializedName("media")
    private List<DetailItem> media = null;

    /**
     * Filled once by ensureCorrectAnswers in slot order 1 to 10, so index 0 is correct_answer_1
     * and missing slots stay null.
     */
    private List<Integer> correctAnswers;

    private List<String> answers;

    /**
     * Null until the first addUserAnswer call, so getUserAnswers returns null before any answer is
     * recorded.
     */
    private List<Integer> userAnswers;

    /**
     * Copies all ten answer fields, nulls included, on the first call only; later calls reuse the
     * cached list, so its size is always 10 and index 0 is answer_1.
     */
    private void ensureAnswers(){
        if(answers == null){
            answers = new ArrayList<>();

            answers.addAll(Arrays.asList(answer1, answer2, answer3, answer4, answer5,
                    answer6, answer7, answer8, answer9, answer10));
        }
    }


    private void ensureCorrectAnswers(){
        if(correctAnswers == null){
            correctAnswers = new ArrayList<>();

            correctAnswers.addAll(Arrays.asList(correctAnswer1, correctAnswer2, correctAnswer3, correctAnswer4, correctAnswer5,
                    correctAnswer6, correctAnswer7, correctAnswer8, correctAnswer9, correctAnswer10));
        }
    }

    /**
     * True is stored as 1 and false as 0; the nth call lands at index n-1.
     */
    public void addUserAnswer(boolean answer){
        if(userAnswers == null){
            userAnswers = new ArrayList<>();
        }
        userAnswers.add(answer ? 1 : 0);
    }

    public List<DetailItem> getMedia() {
        return media;
    }

    public String getQuestion(){
        return question;
    }

    public List<Integer> getUserAnswers(){ return userAnswers; }

    /**
     * Returns null when nothing is recorded or the index is at or past the count; after two calls,
     * index 1 gives the second value and index 2 gives null.
     */
    public Integer getUserAnswer(int index){
        if(userAnswers != null && (index <= userAnswers.size() - 1)){
            return userAnswers.get(index);
        }
        return null;
    }

    /**
     * Index must be 0 to 9; a slot missing from the JSON returns null.
     */
    public Integer getCorrectAnswer(int index){
        ensureCorrectAnswers();
        return correctAnswers.get(index);
    }

    /**
     * Counts slots, not filled answers: with only answer_1 to answer_3 set this still returns 10,
     * and getAnswer(5) returns null.
     */
    public int getAnswerCount(){
        ensureAnswers();
        return answers.size();
    }

    public String getAnswer(int index){
        ensureAnswers();
        return answers.get(index);
    }
}
