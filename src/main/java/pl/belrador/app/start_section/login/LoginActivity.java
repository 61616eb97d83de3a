/*
 * Login screen that decides at start-up whether to sign in silently or show the form, and routes
 * user actions to a LoginPresenter. With a stored backend token it re-runs Facebook registration
 * if a Facebook session exists; otherwise it verifies the token. The presenter's reply handlers
 * then call back into this view to navigate, show messages, hide progress or reveal the form.
 * Facebook button results arrive through onActivityResult and the CallbackManager, which hands
 * them to FacebookLoginCallback. Email login checks that both fields are non-empty before showing
 * progress and calling the presenter.
 */
package pl.belrador.app.start_section.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.start_section.ResetPasswordActivity;
import pl.belrador.app.start_section.register.RegisterActivity;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.utils.UserSessionStore;

public class LoginActivity extends AppCompatActivity implements LoginView {

    @BindView(R.id.edittext_email_login)
    EditText editTextEmail;
    @BindView(R.id.edittext_password_login)
    EditText editTextPassword;
    @BindView(R.id.progressBar_login)
    ProgressBar progressBar;
    @BindView(R.id.button_signup_login)
    TextView btnSignup;
    @BindView(R.id.button_login_login)
    Button btnLogin;
    @BindView(R.id.button_reset_password_login)
    TextView btnReset;
    @BindView(R.id.login_button)
    LoginButton facebookBtnLogin;
    private CallbackManager callbackManager;

    @BindView(R.id.login_container)
    RelativeLayout linearLayout;
    @BindView(R.id.login_image_loading)
    ImageView imageViewloadingLogotype;
    @BindView(R.id.muzeum_link)
    TextView textMuseum;
    @BindView(R.id.skip_btn)
    AppCompatButton btnSkip;

    /**
     * Shows the message in a custom dialog rather than a system toast. Tapping the close button or
     * anywhere on the dialog's content dismisses it.
     */
    @Override
    public void makeToast(String message) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_toast, null);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyDialogTheme).create();
        AppCompatButton closeButton = dialogView.findViewById(R.id.exit_no);
        TextView textView = dialogView.findViewById(R.id.exit_text);
        textView.setText(message);
        closeButton.setOnClickListener(v -> dialog.dismiss());
        dialogView.setOnClickListener(v -> dialog.dismiss());
        UiStyles.applyFont(UiStyles.FontWeight.bold, textView, closeButton);
        dialog.setView(dialogView);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Facebook SDK, which needs them to complete a login
        // started by facebookBtnLogin. callbackManager is assigned in onCreate, so this depends on
        // onCreate having run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        ButterKnife.bind(this);
        // The presenter must exist before the token check below, which calls it immediately.
        setPresenter(new LoginPresenterImpl(this));

        // An empty stored token means no earlier session, so the form is shown at once. Otherwise
        // showLoginForm is reached only later, from a reply handler, if the stored session fails.
        if (!UserSessionStore.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()) {
            if (AccessToken.getCurrentAccessToken() != null) {
                presenter.registerWithFacebook(AccessToken.getCurrentAccessToken().getToken());
            } else {
                presenter.verifyToken();
            }
        } else showLoginForm();

        btnSkip.setOnClickListener(view -> {
            // Opens the main screen without signing in; navigateTo also finishes this activity.
            navigateTo(MainActivity.class);
        });

        facebookBtnLogin.setReadPermissions("email", "public_profile");
        callbackManager = CallbackManager.Factory.create();
        facebookBtnLogin.registerCallback(callbackManager, new FacebookLoginCallback(this));

        final Intent intent = new Intent(this, RegisterActivity.class);
        btnSignup.setOnClickListener(view -> {
            startActivity(intent);
        });

        final Intent intent1 = new Intent(this, ResetPasswordActivity.class);
        btnReset.setOnClickListener(v -> {
            startActivity(intent1);
        });

        // An empty email or password shows a message and stops. Otherwise progress is shown, and
        // EmailLoginCallback hides it when the reply arrives.
        btnLogin.setOnClickListener(view -> {
            String email = editTextEmail.getText().toString();
            final String password = editTextPassword.getText().toString();
            if (TextUtils.isEmpty(email)) {
                makeToast("Wprowadź adres email!");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                makeToast("Wprowadź hasło!");
                return;
            }
            progressBar.setVisibility(View.VISIBLE);
            presenter.login(email, password, false);
        });
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoginForm() {
        linearLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        textMuseum.setVisibility(View.GONE);
        imageViewloadingLogotype.setVisibility(View.GONE);
    }

    @Override
    public void navigateTo(Class activityClass) {
        startActivity(new Intent(this, activityClass));
        finish();
    }

    public void setPresenter(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

}
