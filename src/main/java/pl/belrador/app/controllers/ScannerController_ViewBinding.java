/*
 * Fills ScannerController's view fields from the inflated layout by id, each looked up and cast to
 * its declared type, and clears them in unbind. No click listeners are bound, so unbind only nulls
 * fields.
 */
package pl.belrador.app.controllers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.qrScanner.CameraSourcePreview;
import pl.belrador.app.qrScanner.GraphicOverlay;

public class ScannerController_ViewBinding implements Unbinder {
  private ScannerController target;

  @UiThread
  public ScannerController_ViewBinding(ScannerController target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // preview and graphicOverlay are the views startPreview hands to the camera; a missing view
    // makes its lookup throw, so these fields are non-null once the constructor returns.
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", CameraSourcePreview.class);
    target.graphicOverlay = Utils.findRequiredViewAsType(source, R.id.fireFaceOverlay, "field 'graphicOverlay'", GraphicOverlay.class);
    target.topInfo = Utils.findRequiredViewAsType(source, R.id.qr_top_info, "field 'topInfo'", TextView.class);
    target.bottomInfo = Utils.findRequiredViewAsType(source, R.id.qr_bottom_info, "field 'bottomInfo'", TextView.class);
    target.bottomInfoBold = Utils.findRequiredViewAsType(source, R.id.qr_bottom_info_text, "field 'bottomInfoBold'", TextView.class);
    target.qrFrame = Utils.findRequiredViewAsType(source, R.id.qr_frame, "field 'qrFrame'", SVGImageView.class);
  }

  @Override
  public void unbind() {
    ScannerController target = this.target;
    // Unbinding twice throws because target is cleared on the first call. After unbind the
    // controller's view fields are null again, so any camera or text code that touches them from
    // then on would hit null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.preview = null;
    target.graphicOverlay = null;
    target.topInfo = null;
    target.bottomInfo = null;
    target.bottomInfoBold = null;
    target.qrFrame = null;
  }
}
