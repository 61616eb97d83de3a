/*
 * Forwards a debounced click on its view to CalendarController.onIncButtonClick; the binding
 * reference is stored but the click does not use it.
 */
package pl.galvafen.app.controllers.calendar.months;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IncButtonClickListener extends DebouncingOnClickListener {
  final CalendarController_ViewBinding binding;

  final CalendarController controller;

  IncButtonClickListener(CalendarController_ViewBinding binding,
      CalendarController controller) {
    this.binding = binding;
    this.controller = controller;
  }

  @Override
  public void doClick(View view) {
    controller.onIncButtonClick();
  }
}
