/*
 * Lists the calls QuizListPresenter and QuizListCallback make on the list screen;
 * QuizListController implements each one.
 */
package pl.belrador.app.controllers.quiz.list;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface QuizListView extends MvpView {
    void setupRecyclerView();
    void saveRecyclerPosition();
    Context getContext();
    void makeToast(String message);
    void disableSwipeRefresh();
    void hideProgress();
}
