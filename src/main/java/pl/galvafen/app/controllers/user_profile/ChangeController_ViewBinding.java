/*
 * Sets ChangeController's four bound views from a root view and clears them on unbind. Each lookup
 * checks both presence and type, so a layout that lacks one of these IDs, or holds another widget
 * type there, fails during binding rather than at first use.
 */
package pl.galvafen.app.controllers.user_profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class ChangeController_ViewBinding implements Unbinder {
  private ChangeController target;

  public ChangeController_ViewBinding(ChangeController target, View source) {
    this.target = target;

    target.newPass = Utils.findRequiredViewAsType(source, R.id.container_second, "field 'newPass'", EditText.class);
    target.oldPass = Utils.findRequiredViewAsType(source, R.id.container, "field 'oldPass'", EditText.class);
    target.changeBtn = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'changeBtn'", AppCompatButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.rightView, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChangeController target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPass = null;
    target.oldPass = null;
    target.changeBtn = null;
    target.progressBar = null;
  }
}
