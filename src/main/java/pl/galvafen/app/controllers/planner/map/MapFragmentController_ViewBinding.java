/*
 * Connects parentFL in a MapFragmentController to its required FrameLayout by id and clears it in
 * unbind. A second unbind throws IllegalStateException.
 */
package pl.galvafen.app.controllers.planner.map;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class MapFragmentController_ViewBinding implements Unbinder {
  private MapFragmentController target;

  public MapFragmentController_ViewBinding(MapFragmentController target,
      View source) {
    this.target = target;

    target.parentFL = Utils.findRequiredViewAsType(source, R.id.menu_item_8_text, "field 'parentFL'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MapFragmentController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a repeated call fails the check above.
    this.target = null;

    target.parentFL = null;
  }
}
