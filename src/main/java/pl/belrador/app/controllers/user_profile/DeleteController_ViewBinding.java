/*
 * Binds DeleteController's inputEmail field, its TextInputLayout wrapper, the delete button and
 * the progress bar to their ids, and nulls all four on unbind. Each lookup throws an exception
 * naming the field when its id is missing or the view has another type. Unbind throws
 * IllegalStateException if the bindings were already cleared, so it may run only once per binding.
 */
package pl.belrador.app.controllers.user_profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import pl.belrador.app.R;

public class DeleteController_ViewBinding implements Unbinder {
  private DeleteController target;

  public DeleteController_ViewBinding(DeleteController target, View source) {
    this.target = target;

    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.edit_text_delete_password, "field 'inputEmail'", EditText.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_password_toggle, "field 'textInputLayout'", TextInputLayout.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", AppCompatButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_reset, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DeleteController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEmail = null;
    target.textInputLayout = null;
    target.deleteBtn = null;
    target.progressBar = null;
  }
}
