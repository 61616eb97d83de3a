/*
 * Assigns ControllerVPPicture's two image views from the inflated layout by id and clears them in
 * unbind.
 */
package pl.belrador.app.controllers;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class ControllerVPPicture_ViewBinding implements Unbinder {
  private ControllerVPPicture target;

  @UiThread
  public ControllerVPPicture_ViewBinding(ControllerVPPicture target, View source) {
    this.target = target;

    target.zoomBtn = Utils.findRequiredViewAsType(source, R.id.fragment_media_picture_resize, "field 'zoomBtn'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.fragment_media_picture, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ControllerVPPicture target = this.target;
    // A second unbind throws because the first nulled target; no listeners are set here, so only
    // the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zoomBtn = null;
    target.img = null;
  }
}
