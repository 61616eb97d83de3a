/*
 * Finds PhotoZoomController's three views by id inside the inflated source view and writes them
 * into its fields; unbind nulls those fields again and works only once per binding.
 */
package pl.galvafen.app.controllers.gallery.item;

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

    // The quoted field name is the label Butterknife uses in its error when the id is missing or
    // the view has a different type.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_click_support, "field 'img'", PhotoView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.invisible, "field 'btnClose'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, butterknife.R.id.italic, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoZoomController target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.btnClose = null;
    target.description = null;
  }
}
