/*
 * The calls that the news presenter and callbacks make on the list screen: showing messages,
 * stopping the two indicators, choosing list or placeholder, and reaching a Context.
 */
package pl.belrador.app.controllers.news.list;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface NewsView extends MvpView {
    void makeToast(String text);
    void hideProgressBar();
    void disableSwipeRefresh();
    void setupRecyclerView();
    void showPlaceholder();
    Context getContext();


}
