/*
 * Assigns LoginAlertController's three AppCompatTextViews and its button from the inflated view,
 * and clears them on unbind. findRequiredViewAsType fails at once if an ID is missing or holds
 * another view type, naming the field in its message.
 */
package pl.galvafen.app.controllers.user_profile;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.belrador.app.R;

public class LoginAlertController_ViewBinding implements Unbinder {
  private LoginAlertController target;

  public LoginAlertController_ViewBinding(LoginAlertController target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'text'", AppCompatTextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.bottom_description, "field 'text1'", AppCompatTextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.bottom_separator, "field 'text2'", AppCompatTextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.edittext_surname_entry, "field 'deleteBtn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    LoginAlertController target = this.target;
    // Only one unbind is allowed; the second finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.text1 = null;
    target.text2 = null;
    target.deleteBtn = null;
  }
}
