/*
 * Binds ResetPasswordActivity's four view fields from a source view when constructed, and clears
 * them again on unbind, which may run only once per binder.
 */
package pl.galvafen.app.start_section;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type; the quoted field name
    // identifies the field in that error.
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.forever, "field 'inputEmail'", EditText.class);
    target.btnReset = Utils.findRequiredViewAsType(source, pl.belrador.app.R.id.clip_horizontal, "field 'btnReset'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'btnBack'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, pl.belrador.app.R.id.rightView, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEmail = null;
    target.btnReset = null;
    target.btnBack = null;
    target.progressBar = null;
  }
}
