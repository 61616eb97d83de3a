/*
 * Supplies CalendarView with its cells by delegating to CalendarController.createCellView: day
 * cells pass false and weekday header cells pass true, so all inflation and styling stay in the
 * controller.
 */
package pl.belrador.app.controllers.calendar.months;

import android.view.View;

import java.util.Calendar;

import pl.belrador.app.qblib.views.CalendarView;

class CalendarCellBinder extends CalendarView.EmptyCalendarBinder {
  final CalendarController controller;

  CalendarCellBinder(CalendarController controller) {
    this.controller = controller;
  }

  @Override
  public View getDayView(Calendar day) {
    return controller.createCellView(day, false);
  }

  @Override
  public View getHeaderView(Calendar day) {
    return controller.createCellView(day, true);
  }
}
