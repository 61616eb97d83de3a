/*
 * Callbacks through which the presenter and EventsCallback update the calendar screen; getContext
 * also supplies session data and strings.
 */
package pl.galvafen.app.controllers.calendar.months;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface CalendarView2 extends MvpView {

  void hideProgress();

  Context getContext();

  void showEmptyState();

  void showEvents();

  void makeToast(String string);

  void refreshEvents();
}
