/*
 * Finds each OpenMapController view by id in the inflated layout and stores it in the matching
 * field; unbind sets all those fields back to null. Every lookup is required, so a layout missing
 * one of the eleven ids, or holding a view of another type, throws during binding. mapView is not
 * among them and is set by the controller itself.
 */
package pl.belrador.app.controllers.route.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.belrador.app.R;

public class OpenMapController_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it to detect a second call.
   */
  private OpenMapController target;

  public OpenMapController_ViewBinding(OpenMapController target, View source) {
    // The controller is stored first so unbind can reach it later.
    this.target = target;

    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", ConstraintLayout.class);
    target.bottomSheetHeader = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_header, "field 'bottomSheetHeader'", ConstraintLayout.class);
    target.textHeader = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_header_title, "field 'textHeader'", TextView.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_header_image, "field 'headerImage'", ImageView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.audioFloatingButton = Utils.findRequiredViewAsType(source, R.id.audio_floating_button, "field 'audioFloatingButton'", FloatingActionButton.class);
    target.locationFloatingButton = Utils.findRequiredViewAsType(source, R.id.location_floating_button, "field 'locationFloatingButton'", FloatingActionButton.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.route_info_container, "field 'cardView'", CardView.class);
    target.groupTitle = Utils.findRequiredViewAsType(source, R.id.route_info_title, "field 'groupTitle'", TextView.class);
    target.groupDesc = Utils.findRequiredViewAsType(source, R.id.route_info_desc, "field 'groupDesc'", TextView.class);
    target.groupBtn = Utils.findRequiredViewAsType(source, R.id.route_info_btn, "field 'groupBtn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    OpenMapController target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The binding drops its own reference before clearing, so the controller no longer counts as
    // bound.
    target.bottomSheet = null;
    target.bottomSheetHeader = null;
    target.textHeader = null;
    target.headerImage = null;
    target.chart = null;
    target.audioFloatingButton = null;
    target.locationFloatingButton = null;
    target.cardView = null;
    target.groupTitle = null;
    target.groupDesc = null;
    target.groupBtn = null;
  }
}
