/*
 * Callbacks a list presenter uses to control loading, placeholder, refresh and recycler setup on
 * its screen.
 */
package pl.belrador.app.controllers.base.base_list;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface BaseListView extends MvpView {


    void showPlaceholder();

    void hideLoading();

    Context getContext();

    void makeToast(String message);

    void setupRecyclerView();

    void disableSwipeRefresh();

    void saveRecyclerPosition();

}
