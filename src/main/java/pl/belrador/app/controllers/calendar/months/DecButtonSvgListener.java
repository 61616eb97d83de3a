/*
 * Routes clicks on the decButtonSVG view to CalendarController.onDecButtonClickSVG; as a
 * DebouncingOnClickListener, it drops a click that follows another too quickly.
 */
package pl.belrador.app.controllers.calendar.months;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DecButtonSvgListener extends DebouncingOnClickListener {
  final CalendarController_ViewBinding binding;

  final CalendarController controller;

  DecButtonSvgListener(CalendarController_ViewBinding binding, CalendarController controller) {
    this.binding = binding;
    this.controller = controller;
  }

  @Override
  public void doClick(View view) {
    controller.onDecButtonClickSVG();
  }
}
