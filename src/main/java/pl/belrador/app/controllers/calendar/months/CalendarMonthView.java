/*
 * Callbacks that MonthPresenter and EventsCallback use to drive the month screen: hiding the
 * loader, switching between content and empty state, toasts, list refresh, and a Context for
 * resources.
 */
package pl.belrador.app.controllers.calendar.months;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface CalendarMonthView extends MvpView {
    void hideLoading();

    Context getContext();

    void showEmptyState();

    void showContent();

    void makeToast(String getString);

    void refreshList();
}
