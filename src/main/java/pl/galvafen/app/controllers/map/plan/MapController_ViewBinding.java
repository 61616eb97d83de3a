/*
 * Binds MapController's view: the constructor looks up the required FrameLayout by id and assigns
 * it to parentFL. unbind clears the field and throws if it is called a second time.
 */
package pl.galvafen.app.controllers.map.plan;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

/**
 * Keeps the target only until unbind; clearing it first is what makes a second unbind throw.
 */
public class MapController_ViewBinding implements Unbinder {
  private MapController target;

  public MapController_ViewBinding(MapController target, View source) {
    this.target = target;

    target.parentFL = Utils.findRequiredViewAsType(source, R.id.menu_item_8_text, "field 'parentFL'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MapController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentFL = null;
  }
}
