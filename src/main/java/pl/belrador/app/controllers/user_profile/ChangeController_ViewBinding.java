/*
 * Binds the four views of ChangeController to their ids in the inflated layout and nulls them on
 * unbind, so the controller's fields are valid only between the two. Each lookup throws an
 * exception naming the field if its id is missing or the view has the wrong type. A second unbind
 * throws IllegalStateException.
 */
package pl.belrador.app.controllers.user_profile;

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

    target.newPass = Utils.findRequiredViewAsType(source, R.id.change_edit_text_pass_2, "field 'newPass'", EditText.class);
    target.oldPass = Utils.findRequiredViewAsType(source, R.id.change_edit_text_pass_1, "field 'oldPass'", EditText.class);
    target.changeBtn = Utils.findRequiredViewAsType(source, R.id.change_btn, "field 'changeBtn'", AppCompatButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_reset, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChangeController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPass = null;
    target.oldPass = null;
    target.changeBtn = null;
    target.progressBar = null;
  }
}
