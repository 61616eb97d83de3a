/*
 * Sizes the collapsing header once the fixed month bar has been laid out. The grid's top margin
 * and the toolbar's height are both set to the bar's height, so the grid starts below the bar. The
 * listener then removes itself.
 */
package pl.belrador.app.controllers.calendar.months;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final CalendarController controller;

  LayoutHeightListener(CalendarController controller) {
    this.controller = controller;
  }

  @Override
  public void onGlobalLayout() {
    // constantLayout is null after the binding unbinds.
    if (controller.constantLayout == null) return;

    // A height of 0 means the bar is not laid out yet, so the listener stays registered for the
    // next pass.
    if (controller.constantLayout.getHeight() > 0) {
      CollapsingToolbarLayout.LayoutParams toolbarParams = (CollapsingToolbarLayout.LayoutParams) controller.calendarView.getLayoutParams();
      toolbarParams.topMargin = controller.constantLayout.getHeight();
      controller.calendarView.setLayoutParams(toolbarParams);

      FrameLayout.LayoutParams toolbarParams2 = (CollapsingToolbarLayout.LayoutParams) controller.toolbar.getLayoutParams();
      toolbarParams2.height = controller.constantLayout.getHeight();
      controller.toolbar.setLayoutParams(toolbarParams2);

      // Before JELLY_BEAN, only the older-named removal method exists.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
        controller.constantLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
        controller.constantLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    }

  }
}
