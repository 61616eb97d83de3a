/*
 * Fills DeleteController's progress bar, input field, input layout and delete button from the
 * inflated view, and clears them once on unbind. Each field is found by ID and type-checked, so a
 * layout missing any of these IDs, or holding a different widget type there, fails as soon as
 * binding runs.
 */
package pl.galvafen.app.controllers.user_profile;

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

    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.fixed, "field 'inputEmail'", EditText.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.video, "field 'textInputLayout'", TextInputLayout.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.edittext_surname_entry, "field 'deleteBtn'", AppCompatButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.rightView, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DeleteController target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEmail = null;
    target.textInputLayout = null;
    target.deleteBtn = null;
    target.progressBar = null;
  }
}
