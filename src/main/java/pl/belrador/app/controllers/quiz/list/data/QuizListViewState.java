/*
 * Keeps the quiz list and scroll position for the list screen as a Mosby restorable view state,
 * passing the list through a Bundle as a JSON string. saveInstanceState writes the list under
 * QUIZ_LIST. restoreInstanceState reads it back through the QuizItemListType token and also reads
 * RV_POSITION_QUIZ.
 */
package pl.belrador.app.controllers.quiz.list.data;

import android.os.Bundle;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.belrador.app.controllers.quiz.list.QuizListView;

public class QuizListViewState implements RestorableViewState<QuizListView> {

    private List<QuizItem> quizList;
    private Integer recyclerPosition;

    public Integer getRecyclerPosition() {
        // A null position, which is what is left when RV_POSITION_QUIZ is absent, reads as 0, so
        // callers always get a usable scroll index.
        return recyclerPosition == null ? Integer.valueOf(0) : recyclerPosition;
    }

    public List<QuizItem> getQuizList() {
        return quizList;
    }

    @Override
    public RestorableViewState<QuizListView> restoreInstanceState(Bundle in) {
        Type type = new QuizItemListType(this).getType();
        // Gson returns null for a missing or null "QUIZ_LIST" string, and nothing is restored
        // then.
        Collection<QuizItem> all = new Gson().fromJson(in.getString("QUIZ_LIST"), type);
        if (all == null) {
            return null;
        }
        // The list is copied into an ArrayList because Gson builds the declared Collection type,
        // while this field is a List.
        quizList = new ArrayList<>(all);
        recyclerPosition = new Gson().fromJson(in.getString("RV_POSITION_QUIZ"), Integer.class);
        return this;
    }

    @Override
    public void saveInstanceState(Bundle out) {
        out.putString("QUIZ_LIST", new Gson().toJson(quizList));
    }

    @Override
    public void apply(QuizListView view, boolean retained) {
    }

    public void setRecyclerPosition(Integer integer) {
        recyclerPosition = integer;
    }

    public void setQuizList(List<QuizItem> quizList) {
        this.quizList = quizList;
    }
}
