/*
 * Contract the notifications presenter and response callback use to reach the screen: its context,
 * a message dialog, list refreshes, the adapter and the view state.
 */
package pl.belrador.app.controllers.notifications_list;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import pl.belrador.app.controllers.notifications_list.adapter.NotificationsAdapter;
import pl.belrador.app.controllers.notifications_list.model.NotificationsViewState;

public interface NotificationsView extends MvpView {
    Context getContext();


    void makeToast(String message);


    void refreshList();


    NotificationsAdapter getAdapter();
    NotificationsViewState getViewState2();

}
