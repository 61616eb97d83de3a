/*
 * Binds ControllerMap's six view fields by resource id when ButterKnife.bind runs, failing with an
 * exception if a required view is missing or of the wrong type; unbind clears them and can run
 * only once.
 */
package pl.galvafen.app.controllers;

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

    // The field name in each message string identifies which binding failed.
    target.parentFL = Utils.findRequiredViewAsType(source, R.id.menu_item_8_text, "field 'parentFL'", FrameLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.campaign_text_title, "field 'bottomSheet'", ConstraintLayout.class);
    target.bottomSheetHeader = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'bottomSheetHeader'", ConstraintLayout.class);
    target.textHeader = Utils.findRequiredViewAsType(source, R.id.category_image_view, "field 'textHeader'", TextView.class);
    target.textHeaderDistance = Utils.findRequiredViewAsType(source, R.id.category_color_container, "field 'textHeaderDistance'", TextView.class);
    target.textSheetDesc = Utils.findRequiredViewAsType(source, R.id.cancel_action, "field 'textSheetDesc'", TextView.class);
  }

  /**
   * Nulls the binder's target first, so a second call hits the guard and throws; then releases
   * each view field.
   */
  @Override
  public void unbind() {
    ControllerMap target = this.target;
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
