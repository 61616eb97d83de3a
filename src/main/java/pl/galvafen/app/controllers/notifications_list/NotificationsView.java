package pl.galvafen.app.controllers.notifications_list;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import pl.galvafen.app.controllers.notifications_list.model.NotificationsViewState;
import pl.galvafen.app.controllers.notifications_list.adapter.NotificationsAdapter;

/**
 * Notifications list view
 */
public interface NotificationsView extends MvpView {

    /**
     * Returns current view state
     * @return NotificationsViewState
     */
    NotificationsViewState currentViewState();

    /**
     * Returns current view context
     * @return Context
     */
    Context getContext();

    /**
     * Shows a message dialog
     * @param message Message text
     */
    void makeToast(String message);

    /**
     * Refreshes listView
     */
    void refreshList();

    /**
     * Returns recycler view adapter
     * @return NotificationsAdapter
     */
    NotificationsAdapter getAdapter();

}
