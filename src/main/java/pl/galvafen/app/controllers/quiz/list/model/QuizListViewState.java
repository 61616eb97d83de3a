/*
 * Keeps the quiz list and a list position for Mosby's restorable view state, storing them in a
 * Bundle as JSON strings through Gson. saveInstanceState writes only the list under QUIZ_LIST;
 * restoreInstanceState reads the list and a position under RV_POSITION_QUIZ, and apply leaves the
 * view untouched.
 */
package pl.galvafen.app.controllers.quiz.list.model;

import android.os.Bundle;

import c.d.b.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.galvafen.app.controllers.quiz.list.QuizListView;

public class QuizListViewState implements RestorableViewState<QuizListView> {

    private List<Quiz> quizzes;
    private Integer position;

    /**
     * A position that was never set, or restored without an RV_POSITION_QUIZ key, is null and
     * reads as 0.
     */
    public Integer getPosition() {
        return position == null ? 0 : position;
    }

    public List<Quiz> getQuizzes() {
        return this.quizzes;
    }

    @Override
    public RestorableViewState<QuizListView> restoreInstanceState(Bundle bundle) {
        Type type = new QuizListTypeToken(this).getType();

        // fromJson returns null when "QUIZ_LIST" is absent, and the list then stays null.
        Collection<Quiz> quizzes = new Gson().fromJson(bundle.getString("QUIZ_LIST"), type);
        // Copied into an ArrayList because fromJson's result is typed as Collection while the
        // field is a List.
        this.quizzes = quizzes == null ? null : new ArrayList<>(quizzes);
        this.position = new Gson().fromJson(bundle.getString("RV_POSITION_QUIZ"), Integer.class);

        // Returns this so the restored state is used.
        return this;
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        // A null list is written as the JSON text null, which restores as a null list.
        bundle.putString("QUIZ_LIST", new Gson().toJson(quizzes));
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setQuizzes(List<Quiz> quizzes) {
        this.quizzes = quizzes;
    }

    @Override
    public void apply(QuizListView view, boolean retained) {}
}
