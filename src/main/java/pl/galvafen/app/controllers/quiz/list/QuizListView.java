/*
 * Lists the calls that QuizListPresenter and QuizListCallback make on the screen;
 * QuizListController implements each of them.
 */
package pl.galvafen.app.controllers.quiz.list;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface QuizListView extends MvpView {
    void setupRecyclerView();

    void saveRecyclerPosition();

    void disableSwipeRefresh();

    void hideProgress();

    Context getContext();

    void makeToast(String error);
}
