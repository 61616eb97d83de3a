/*
 * Wires the four ResetPasswordActivity fields to views found by id under source, and clears them
 * again on unbind.
 */
package pl.belrador.app.start_section;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup fails, using the quoted description in its error, if the id is missing or the
    // view has another type.
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.edittext_email_reset, "field 'inputEmail'", EditText.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.button_reset_password_reset, "field 'btnReset'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.button_back_reset, "field 'btnBack'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_reset, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEmail = null;
    target.btnReset = null;
    target.btnBack = null;
    target.progressBar = null;
  }
}
