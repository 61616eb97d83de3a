/*
 * Callbacks through which the presenter drives the campaign screen: loading indicators, list
 * setup, scroll saving, toasts and a context.
 */
package pl.belrador.app.controllers.stamps.list;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Updates Controller on Presenter events
 */
public interface CampaignListView extends MvpView {

    void setupRecyclerView();

    void disableSwipeRefresh();

    void saveRecyclerPosition();

    void setProgressBar(boolean start);

    void makeToast(String message);

    Context getContext();
}
