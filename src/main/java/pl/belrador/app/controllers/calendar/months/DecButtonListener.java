/*
 * Routes clicks on the decButton view to CalendarController.onDecButtonClick; as a
 * DebouncingOnClickListener, it drops a click that follows another too quickly.
 */
package pl.belrador.app.controllers.calendar.months;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DecButtonListener extends DebouncingOnClickListener {
  final CalendarController_ViewBinding binding;

  final CalendarController controller;

  DecButtonListener(CalendarController_ViewBinding binding, CalendarController controller) {
    this.binding = binding;
    this.controller = controller;
  }

  @Override
  public void doClick(View view) {
    controller.onDecButtonClick();
  }
}
