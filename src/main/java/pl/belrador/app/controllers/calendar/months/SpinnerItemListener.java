/*
 * Forwards spinner selections to CalendarController.onSpinnerItemSelected by position only; the
 * row view and row id are unused, and a cleared selection does nothing.
 */
package pl.belrador.app.controllers.calendar.months;

import android.view.View;
import android.widget.AdapterView;

class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
  final CalendarController_ViewBinding binding;

  final CalendarController controller;

  SpinnerItemListener(CalendarController_ViewBinding binding, CalendarController controller) {
    this.binding = binding;
    this.controller = controller;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int itemPosition, long itemId) {
    controller.onSpinnerItemSelected(itemPosition);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
