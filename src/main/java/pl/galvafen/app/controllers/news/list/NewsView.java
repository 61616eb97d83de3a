/*
 * Lists the calls the news presenter and its callback make on the list screen: drawing the list or
 * the placeholder, stopping the refresh indicators, showing messages and supplying a context.
 */
package pl.galvafen.app.controllers.news.list;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface NewsView extends MvpView {

    void setupRecyclerView();

    void disableSwipeRefresh();

    void makeToast(@NonNull String text);

    Context getContext();

    void showPlaceholder();

    void hideProgress();
}
