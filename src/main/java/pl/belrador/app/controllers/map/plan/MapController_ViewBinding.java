/*
 * Binds MapController's map container: the constructor looks up map_container in the given view
 * and stores it in parentFL, failing if it is missing or not a FrameLayout. unbind clears that
 * field.
 */
package pl.belrador.app.controllers.map.plan;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class MapController_ViewBinding implements Unbinder {
  private MapController target;

  @UiThread
  public MapController_ViewBinding(MapController target, View source) {
    this.target = target;

    target.parentFL = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'parentFL'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapController target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentFL = null;
  }
}
