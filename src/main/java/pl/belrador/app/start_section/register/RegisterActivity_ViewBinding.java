/*
 * Binds RegisterActivity's view fields and click handlers against an inflated layout, and later
 * clears them. The constructor looks up each required view by id, casting it where the field has a
 * specific type. It attaches a debouncing listener to the four clickable views and keeps those
 * views so unbind can detach the listeners. unbind nulls the activity's fields and can succeed
 * only once.
 */
package pl.belrador.app.start_section.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import pl.belrador.app.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and doubles as the flag that rejects a second unbind.
   */
  private RegisterActivity target;

  private View viewSignUp;

  private View viewPrivacy;

  private View viewPasswordReset;

  private View viewLogin;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing or has
    // another type, so layout mismatches show up at bind time rather than at first use.
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.edittext_email_entry, "field 'inputEmail'", EditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.edittext_password_entry, "field 'inputPassword'", EditText.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.edittext_name_entry, "field 'inputName'", EditText.class);
    target.inputSurname = Utils.findRequiredViewAsType(source, R.id.edittext_surname_entry, "field 'inputSurname'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.edittext_phone_entry, "field 'inputPhone'", EditText.class);
    target.inputBirth = Utils.findRequiredViewAsType(source, R.id.edittext_birth_entry, "field 'inputBirth'", EditText.class);
    target.inputBirthText = Utils.findRequiredViewAsType(source, R.id.textInputLayout3, "field 'inputBirthText'", TextInputLayout.class);
    // The sign-up and privacy views are both fields and click targets. Each is found once, cast
    // for its field, and kept so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.sign_up_button, "field 'btnSignUp' and method 'signUpClick'");
    target.btnSignUp = Utils.castView(view, R.id.sign_up_button, "field 'btnSignUp'", AppCompatButton.class);
    viewSignUp = view;
    view.setOnClickListener(new SignUpClickListener(this, target));
    target.checkboxPrivacy = Utils.findRequiredViewAsType(source, R.id.register_checkbox, "field 'checkboxPrivacy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.textView, "field 'textPrivacy' and method 'onPolicyPrivacyClick'");
    target.textPrivacy = Utils.castView(view, R.id.textView, "field 'textPrivacy'", TextView.class);
    viewPrivacy = view;
    view.setOnClickListener(new PrivacyClickListener(this, target));
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_entry, "field 'progressBar'", ProgressBar.class);
    // Password reset and login have no field, so their views are kept only to clear the listener
    // later.
    view = Utils.findRequiredView(source, R.id.password_btn, "method 'onPasswordResetClick'");
    viewPasswordReset = view;
    view.setOnClickListener(new PasswordResetClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onLoginBtnClick'");
    viewLogin = view;
    view.setOnClickListener(new LoginClickListener(this, target));
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEmail = null;
    target.inputPassword = null;
    target.inputName = null;
    target.inputSurname = null;
    target.inputPhone = null;
    target.inputBirth = null;
    target.inputBirthText = null;
    target.btnSignUp = null;
    target.checkboxPrivacy = null;
    target.textPrivacy = null;
    target.progressBar = null;

    // Each listener holds the activity, so removing the listeners and dropping the view references
    // stops the views from keeping the activity reachable through them.
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewPasswordReset.setOnClickListener(null);
    viewPasswordReset = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
