/*
 * Connects CalendarController to its inflated layout. The constructor looks up each required view
 * by id, casts it, stores it in the controller's field and attaches a listener object that
 * forwards spinner selections and button clicks to the controller. unbind reverses this: it nulls
 * every controller view field and detaches every listener, so the controller's null checks can
 * tell when its views are gone.
 */
package pl.belrador.app.controllers.calendar.months;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import pl.belrador.app.R;
import pl.belrador.app.qblib.views.CalendarView;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.views.CustomSpinner;

public class CalendarController_ViewBinding implements Unbinder {
  private CalendarController target;

  private View spinnerView;
  private View incButtonSvgView;
  private View decButtonSvgView;
  private View decButtonView;
  private View incButtonView;

  @UiThread
  public CalendarController_ViewBinding(final CalendarController target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, and the quoted field name
    // appears in the error message.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.constantLayout = Utils.findRequiredView(source, R.id.constantLayout, "field 'constantLayout'");
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.spinner, "field 'spinner' and method 'onSpinnerItemSelected'");
    target.spinner = Utils.castView(view, R.id.spinner, "field 'spinner'", CustomSpinner.class);
    // Views that get listeners are also kept in fields so that unbind can detach those listeners.
    spinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new SpinnerItemListener(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.incButtonSVG, "field 'incButtonSVG' and method 'onIncButtonClickSVG'");
    target.incButtonSVG = Utils.castView(view, R.id.incButtonSVG, "field 'incButtonSVG'", SVGImageView.class);
    incButtonSvgView = view;
    view.setOnClickListener(new IncButtonSvgListener(this, target));
    view = Utils.findRequiredView(source, R.id.decButtonSVG, "field 'dscButtonSVG' and method 'onDecButtonClickSVG'");
    target.dscButtonSVG = Utils.castView(view, R.id.decButtonSVG, "field 'dscButtonSVG'", SVGImageView.class);
    decButtonSvgView = view;
    view.setOnClickListener(new DecButtonSvgListener(this, target));
    // decButton and incButton only carry click handlers and have no field in the controller.
    view = Utils.findRequiredView(source, R.id.decButton, "method 'onDecButtonClick'");
    decButtonView = view;
    view.setOnClickListener(new DecButtonListener(this, target));
    view = Utils.findRequiredView(source, R.id.incButton, "method 'onIncButtonClick'");
    incButtonView = view;
    view.setOnClickListener(new IncButtonListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarController target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the controller's checks on recyclerView, constantLayout and the
    // arrow views skip their work.
    target.appBarLayout = null;
    target.toolbar = null;
    target.constantLayout = null;
    target.calendarView = null;
    target.spinner = null;
    target.recyclerView = null;
    target.incButtonSVG = null;
    target.dscButtonSVG = null;

    ((AdapterView<?>) spinnerView).setOnItemSelectedListener(null);
    spinnerView = null;
    incButtonSvgView.setOnClickListener(null);
    incButtonSvgView = null;
    decButtonSvgView.setOnClickListener(null);
    decButtonSvgView = null;
    decButtonView.setOnClickListener(null);
    decButtonView = null;
    incButtonView.setOnClickListener(null);
    incButtonView = null;
  }
}
