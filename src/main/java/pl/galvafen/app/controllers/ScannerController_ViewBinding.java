/*
 * Binds the seven view fields of a ScannerController to views looked up by id in a source view,
 * and sets them all back to null on unbind.
 */
package pl.galvafen.app.controllers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.calendar.SvgImageView;
import app.core.base.camera.CameraSourcePreview2;
import app.core.base.camera.GraphicOverlay2;

import pl.belrador.app.R;

public class ScannerController_ViewBinding implements Unbinder {
  private ScannerController target;

  /**
   * Every lookup is required: Utils.findRequiredViewAsType throws when the id is absent or the
   * view has another type, and its message names the field.
   */
  public ScannerController_ViewBinding(ScannerController target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.customPanel, "field 'container'", RelativeLayout.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'preview'", CameraSourcePreview2.class);
    target.graphicOverlay = Utils.findRequiredViewAsType(source, R.id.ifRoom, "field 'graphicOverlay'", GraphicOverlay2.class);
    target.topInfo = Utils.findRequiredViewAsType(source, R.id.route_info_desc, "field 'topInfo'", TextView.class);
    target.bottomInfo = Utils.findRequiredViewAsType(source, R.id.right_top, "field 'bottomInfo'", TextView.class);
    target.bottomInfoBold = Utils.findRequiredViewAsType(source, R.id.route_info_btn, "field 'bottomInfoBold'", TextView.class);
    target.qrFrame = Utils.findRequiredViewAsType(source, R.id.route_info_container, "field 'qrFrame'", SvgImageView.class);
  }

  @Override
  public void unbind() {
    ScannerController target = this.target;
    // unbind works once per binding; the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the controller that reads preview, the overlay or the text views gets
    // null.
    target.container = null;
    target.preview = null;
    target.graphicOverlay = null;
    target.topInfo = null;
    target.bottomInfo = null;
    target.bottomInfoBold = null;
    target.qrFrame = null;
  }
}
