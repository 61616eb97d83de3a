/*
 * Binds and unbinds the three view fields of PhotoZoomController against a root view. The
 * constructor looks up each id and casts it to the field's type, and ButterKnife's
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls the
 * fields and the target.
 */
package pl.belrador.app.controllers.gallery.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import pl.belrador.app.R;

public class PhotoZoomController_ViewBinding implements Unbinder {
  private PhotoZoomController target;

  public PhotoZoomController_ViewBinding(PhotoZoomController target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.gallery_item_zoom, "field 'img'", PhotoView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.gallery_item_btn_close, "field 'btnClose'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.gallery_item_description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoZoomController target = this.target;
    // unbind clears target at its end, so calling it a second time reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.btnClose = null;
    target.description = null;

    this.target = null;
  }
}
