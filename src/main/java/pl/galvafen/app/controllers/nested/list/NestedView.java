/*
 * Operations that NestedPresenter and FetchCallback call to drive the list screen's progress
 * indicators, error dialogs, list display and saved scroll position.
 */
package pl.galvafen.app.controllers.nested.list;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface NestedView extends MvpView {

    void disableSwipeRefresh();

    Context getContext();

    void makeToast(String text);

    void saveRecyclerPosition();

    void setupRecyclerView();

    void showPlaceholder();

    void hideProgress();
}
