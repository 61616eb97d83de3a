/*
 * Binds the zoom button and the image view of ControllerVPPicture as required views and clears
 * both on unbind(). The zoom button's id comes from the butterknife R class, while the image's id
 * comes from the app's R class.
 */
package pl.galvafen.app.controllers;

import android.view.View;
import android.widget.ImageView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ControllerVPPicture_ViewBinding implements Unbinder {
  private ControllerVPPicture target;

  public ControllerVPPicture_ViewBinding(ControllerVPPicture target, View source) {
    this.target = target;

    target.zoomBtn = Utils.findRequiredViewAsType(source, R.id.info, "field 'zoomBtn'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, pl.belrador.app.R.id.indicator_container, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ControllerVPPicture target = this.target;
    // A second unbind() fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zoomBtn = null;
    target.img = null;
  }
}
