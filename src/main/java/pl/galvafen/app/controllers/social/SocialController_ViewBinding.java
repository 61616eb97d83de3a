/*
 * Butter Knife binding that fills SocialController's web view and progress bar from the inflated
 * view and clears both on unbind.
 */
package pl.galvafen.app.controllers.social;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class SocialController_ViewBinding implements Unbinder {
  private SocialController target;

  public SocialController_ViewBinding(SocialController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so both
    // fields are set once construction succeeds.
    target.webView = Utils.findRequiredViewAsType(source, R.id.tag_chip_image, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.reset_password_image, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SocialController target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
