/*
 * Routes clicks on the incButton view to CalendarController.onIncButtonClick; as a
 * DebouncingOnClickListener, it drops a click that follows another too quickly.
 */
package pl.belrador.app.controllers.calendar.months;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IncButtonListener extends DebouncingOnClickListener {
  final CalendarController_ViewBinding binding;

  final CalendarController controller;

  IncButtonListener(CalendarController_ViewBinding binding, CalendarController controller) {
    this.binding = binding;
    this.controller = controller;
  }

  @Override
  public void doClick(View view) {
    controller.onIncButtonClick();
  }
}
