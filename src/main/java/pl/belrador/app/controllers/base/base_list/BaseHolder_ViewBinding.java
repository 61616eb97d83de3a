/*
 * Assigns the holder's views from the row layout. Container and title are required, so a layout
 * without them throws when the holder is built. The image is optional, and the divider is a plain
 * lookup that is null when the id is absent.
 */
package pl.belrador.app.controllers.base.base_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class BaseHolder_ViewBinding implements Unbinder {
  private BaseHolder target;

  public BaseHolder_ViewBinding(BaseHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'container'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The divider is not type-checked, so any view type with this id is accepted.
    target.divider = source.findViewById(R.id.divider);
  }

  @Override
  public void unbind() {
    BaseHolder target = this.target;
    // Unbinding twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.title = null;
    target.image = null;
    target.divider = null;
  }
}
