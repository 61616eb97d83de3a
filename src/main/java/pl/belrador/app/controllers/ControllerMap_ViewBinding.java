/*
 * ButterKnife view binding for ControllerMap: the constructor finds each @BindView field's view in
 * source by ID and casts it to the field's type, and unbind sets those fields back to null.
 * findRequiredViewAsType throws when a view is missing or of another type, so the layout must
 * contain all six IDs.
 */
package pl.belrador.app.controllers;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class ControllerMap_ViewBinding implements Unbinder {
  private ControllerMap target;

  public ControllerMap_ViewBinding(ControllerMap target, View source) {
    this.target = target;

    target.parentFL = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'parentFL'", FrameLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", ConstraintLayout.class);
    target.bottomSheetHeader = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_header, "field 'bottomSheetHeader'", ConstraintLayout.class);
    target.textHeader = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_header_title, "field 'textHeader'", TextView.class);
    target.textHeaderDistance = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_header_distance, "field 'textHeaderDistance'", TextView.class);
    target.textSheetDesc = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_description, "field 'textSheetDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ControllerMap target = this.target;
    // unbind works only once, because the target reference is cleared first; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentFL = null;
    target.bottomSheet = null;
    target.bottomSheetHeader = null;
    target.textHeader = null;
    target.textHeaderDistance = null;
    target.textSheetDesc = null;
  }
}
