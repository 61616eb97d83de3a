/*
 * Routes clicks on the incButtonSVG view to CalendarController.onIncButtonClickSVG; as a
 * DebouncingOnClickListener, it drops a click that follows another too quickly.
 */
package pl.belrador.app.controllers.calendar.months;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IncButtonSvgListener extends DebouncingOnClickListener {
  final CalendarController_ViewBinding binding;

  final CalendarController controller;

  IncButtonSvgListener(CalendarController_ViewBinding binding, CalendarController controller) {
    this.binding = binding;
    this.controller = controller;
  }

  @Override
  public void doClick(View view) {
    controller.onIncButtonClickSVG();
  }
}
