package pl.galvafen.app.controllers.stamps.list;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Stamp List view.
 */
public interface StampsListView extends MvpView {
    /**
     * Sets up RecyclerView after data is retrieved.
     */
    void setupRecyclerView();

    /**
     * Makes Toast.
     * @param message Message to toast
     */
    void makeToast(String message);

    /**
     * Returns the context.
     * @return Context
     */
    Context getContext();

    /**
     * true shows the progress bar; false removes it from layout.
     */
    void setProgressBar(boolean visible);

    /**
     * Stops the refresh spinner.
     */
    void disableSwipeRefresh();

    /**
     * Stores the list scroll position in the view state.
     */
    void saveRecyclerPosition();

}
