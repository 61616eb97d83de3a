/*
 * Butter Knife binding for ImageViewCarouselFragment: the constructor finds the required image
 * view in the given view tree and stores it in the fragment's imageElement field, and unbind nulls
 * that field again.
 */
package pl.belrador.app.controllers.dashboard.layout_schemas;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class ImageViewCarouselFragment_ViewBinding implements Unbinder {
  private ImageViewCarouselFragment target;

  public ImageViewCarouselFragment_ViewBinding(ImageViewCarouselFragment target, View source) {
    this.target = target;

    target.imageElement = Utils.findRequiredViewAsType(source, R.id.layout_d_fragment_image, "field 'imageElement'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageViewCarouselFragment target = this.target;
    // A second unbind throws, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageElement = null;
  }
}
