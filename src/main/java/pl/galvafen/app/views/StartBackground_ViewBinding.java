/*
 * Binds a StartBackground's background image, overlay frame and logo image by numeric resource id,
 * checking each type; unbind sets them to null again.
 */
package pl.galvafen.app.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StartBackground_ViewBinding implements Unbinder {
  private StartBackground target;

  public StartBackground_ViewBinding(StartBackground target, View source) {
    this.target = target;

    target.background = Utils.findRequiredViewAsType(source, 2131297220, "field 'background'", ImageView.class);
    target.apla = Utils.findRequiredViewAsType(source, 2131297219, "field 'apla'", FrameLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, 2131297222, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    StartBackground target = this.target;
    // The target is dropped before the fields are cleared, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.apla = null;
    target.logo = null;
  }
}
