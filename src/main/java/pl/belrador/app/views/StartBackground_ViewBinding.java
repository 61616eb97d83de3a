/*
 * Fills the background, overlay and logo fields of a StartBackground from a source view by
 * resource id, and sets them back to null on unbind.
 */
package pl.belrador.app.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class StartBackground_ViewBinding implements Unbinder {
  private StartBackground target;

  /**
   * Every lookup is required and typed, so a missing id or a view of the wrong class fails here.
   */
  public StartBackground_ViewBinding(StartBackground target, View source) {
    this.target = target;

    target.background = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'background'", ImageView.class);
    target.apla = Utils.findRequiredViewAsType(source, R.id.view_apla, "field 'apla'", FrameLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.view_logo, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    StartBackground target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.apla = null;
    target.logo = null;
  }
}
