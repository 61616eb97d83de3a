/*
 * View contract for list screens, letting a presenter show progress or a placeholder, rebuild the
 * recycler, save its position and post toasts.
 */
package pl.galvafen.app.controllers.base.base_list;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface BaseListView extends MvpView {
    void showPlaceholder();

    void showProgress();

    void setupRecyclerView();

    void disableSwipeRefresh();

    void saveRecyclerPosition();

    Context getContext();

    void makeToast(String message);
}
