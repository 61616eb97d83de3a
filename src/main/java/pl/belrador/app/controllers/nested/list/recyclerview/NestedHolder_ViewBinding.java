/*
 * Finds the row's container, title and image views by id and assigns them to a NestedHolder's
 * fields, then nulls those fields on unbind. A missing view, or one of another type, makes the
 * lookup throw. A second unbind throws because the first call drops the target.
 */
package pl.belrador.app.controllers.nested.list.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class NestedHolder_ViewBinding implements Unbinder {
  private NestedHolder target;

  public NestedHolder_ViewBinding(NestedHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist in source with the stated class. The quoted text
    // names the field in the error message.
    target.container = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'container'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    NestedHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so any later unbind fails at the check
    // above.
    this.target = null;

    target.container = null;
    target.title = null;
    target.image = null;
  }
}
