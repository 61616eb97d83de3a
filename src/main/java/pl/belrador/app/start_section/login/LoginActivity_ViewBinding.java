/*
 * Connects LoginActivity's view fields to the views in its layout and later releases them. The
 * constructor looks up each view by id under the given root and assigns it. It fails with an error
 * naming the field if a view is missing or has a different type. unbind nulls the same fields and
 * may be called only once. ButterKnife.bind in LoginActivity.onCreate creates this binding, so the
 * fields are usable only after setContentView and bind have run.
 */
package pl.belrador.app.start_section.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;

import pl.belrador.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup checks both presence and class. Changing a widget's type in the layout therefore
    // requires the matching field type here and in LoginActivity.
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.edittext_email_login, "field 'editTextEmail'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.edittext_password_login, "field 'editTextPassword'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_login, "field 'progressBar'", ProgressBar.class);
    target.btnSignup = Utils.findRequiredViewAsType(source, R.id.button_signup_login, "field 'btnSignup'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.button_login_login, "field 'btnLogin'", Button.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.button_reset_password_login, "field 'btnReset'", TextView.class);
    target.facebookBtnLogin = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'facebookBtnLogin'", LoginButton.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.login_container, "field 'linearLayout'", RelativeLayout.class);
    target.imageViewloadingLogotype = Utils.findRequiredViewAsType(source, R.id.login_image_loading, "field 'imageViewloadingLogotype'", ImageView.class);
    target.textMuseum = Utils.findRequiredViewAsType(source, R.id.muzeum_link, "field 'textMuseum'", TextView.class);
    target.btnSkip = Utils.findRequiredViewAsType(source, R.id.skip_btn, "field 'btnSkip'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing again, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextEmail = null;
    target.editTextPassword = null;
    target.progressBar = null;
    target.btnSignup = null;
    target.btnLogin = null;
    target.btnReset = null;
    target.facebookBtnLogin = null;
    target.linearLayout = null;
    target.imageViewloadingLogotype = null;
    target.textMuseum = null;
    target.btnSkip = null;
  }
}
