/*
 * Binds MapFragmentController's single view field: the constructor finds map_container as a
 * FrameLayout and assigns it to parentFL, and unbind sets it back to null. A second unbind throws
 * instead of clearing again.
 */
package pl.belrador.app.controllers.planner.map;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class MapFragmentController_ViewBinding implements Unbinder {
  private MapFragmentController target;

  public MapFragmentController_ViewBinding(MapFragmentController target, View source) {
    this.target = target;

    // Throws if map_container is missing or is not a FrameLayout.
    target.parentFL = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'parentFL'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MapFragmentController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentFL = null;
  }
}
