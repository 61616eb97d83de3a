/*
 * Wires an ImageViewCarouselFragment's imageElement field to the ImageView with id
 * layout_sticky_scrollview in the given view tree, and unbind sets that field back to null; unbind
 * may run only once per instance.
 */
package pl.galvafen.app.controllers.dashboard.layout_schemas;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class ImageViewCarouselFragment_ViewBinding implements Unbinder {
  private ImageViewCarouselFragment target;

  public ImageViewCarouselFragment_ViewBinding(ImageViewCarouselFragment target, View source) {
    this.target = target;

    // Throws, naming the field in its message, if source has no view with this id or the view is
    // not an ImageView.
    target.imageElement = Utils.findRequiredViewAsType(source, R.id.layout_sticky_scrollview, "field 'imageElement'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageViewCarouselFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageElement = null;
  }
}
