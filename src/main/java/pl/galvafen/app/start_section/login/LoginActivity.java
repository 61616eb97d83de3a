/*
 * Shows the login screen and forwards user actions to a LoginPresenter2, which answers through the
 * LoginView methods. onCreate first checks the stored user token: with one, it skips the form and
 * continues the session, through Facebook when the SDK still holds an access token and otherwise
 * without it; with none, it reveals the form. Facebook button results reach FacebookLoginCallback
 * only because onActivityResult hands them to the callback manager created in onCreate. Opening
 * another screen through openActivity also finishes this one.
 */
package pl.galvafen.app.start_section.login;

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

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.start_section.ResetPasswordActivity;
import pl.galvafen.app.start_section.register.RegisterActivity;
import pl.galvafen.app.utils.SessionManager;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class LoginActivity extends AppCompatActivity implements LoginView {

    /**
     * Created in onCreate and dereferenced in onActivityResult, so it must exist before any
     * activity result arrives.
     */
    private CallbackManager facebookCallbackManager;
    /**
     * Package-private so FacebookLoginCallback can reach it; set in onCreate before anything calls
     * it.
     */
    LoginPresenter presenter;

    @BindView(R.id.flip)
    EditText editTextEmail;

    @BindView(R.id.gallery_controler_tab_layout)
    EditText editTextPassword;

    @BindView(R.id.circle_progress_bar)
    Button btnLogin;

    @BindView(R.id.clip_vertical)
    TextView btnSignup;

    @BindView(R.id.city_logi)
    TextView btnReset;

    @BindView(R.id.view)
    TextView textSignUp;

    @BindView(R.id.menu_item_2_text)
    LoginButton facebookBtnLogin;

    @BindView(R.id.right)
    ProgressBar progressBar;

    @BindView(R.id.menu_item_3_linear_selector)
    RelativeLayout linearLayout;

    @BindView(R.id.menu_item_4_linear_selector)
    ImageView imageViewloadingLogotype;

    @BindView(R.id.nowrap)
    TextView textMuseum;

    @BindView(R.id.tabMode)
    AppCompatButton btnSkip;

    /**
     * Shows the message in an AlertDialog built from the exhibition_item layout; tapping the OK
     * button or anywhere on the inflated view dismisses it. Used for local validation prompts and
     * by RegisterCallback.
     */
    @Override
    public void makeToast( String message) {
        View registerView = LayoutInflater.from(this).inflate(R.layout.exhibition_item, null);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyAlertDialog).create();
        AppCompatButton buttonOk = registerView.findViewById(R.id.horizontal);
        TextView text = registerView.findViewById(R.id.hybrid);
        text.setText(message);
        buttonOk.setOnClickListener(view -> dialog.dismiss());

        registerView.setOnClickListener(view -> dialog.dismiss());

        Tools.applyFont(Tools.FontWeight.bold, text, buttonOk);
        dialog.setView(registerView);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this call the Facebook SDK never delivers the login result, and
        // FacebookLoginCallback never runs.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout_schema_a__less);
        ButterKnife.bind(this);

        // The presenter is set before the token check below, because that check may call it at
        // once.
        setPresenter(new LoginPresenter2(this));
        Tools.applyFont(Tools.FontWeight.bold, btnSkip, btnLogin, btnReset, btnSignup);
        Tools.applyFont(Tools.FontWeight.regular, editTextEmail, editTextPassword, textSignUp);

        // A non-empty token means an earlier session; UserInfoCallback stores "" on failure so the
        // form appears here the next time.
        String token = SessionManager.getInstance(getApplicationContext()).getUserToken(getApplicationContext());
        if (!token.isEmpty()) {
            if (AccessToken.getCurrentAccessToken() != null)
                presenter.loginWithFacebook(AccessToken.getCurrentAccessToken().getToken());
            else presenter.proceedWithoutFacebook();
        } else showLoginForm();
        // Skip opens MainActivity and closes this screen without any login.
        btnSkip.setOnClickListener(view -> openActivity(MainActivity.class));
        facebookBtnLogin.setReadPermissions("email", "public_profile");
        facebookCallbackManager = CallbackManager.Factory.create();
        facebookBtnLogin.registerCallback(facebookCallbackManager, new FacebookLoginCallback(LoginActivity.this));
        btnSignup.setOnClickListener(view -> startActivity(new Intent(this, RegisterActivity.class)));
        btnReset.setOnClickListener(view -> startActivity(new Intent(this, ResetPasswordActivity.class)));
        btnLogin.setOnClickListener(view -> {
            String email = editTextEmail.getText().toString();
            String password = editTextPassword.getText().toString();
            // Email is checked before password, so with both empty only the email prompt appears;
            // either prompt returns before the progress bar is shown.
            if (TextUtils.isEmpty(email)) {
                makeToast("Wprowadź adres email!");
                return;
            }
            if (TextUtils.isEmpty(password)) {
                makeToast("Wprowadź hasło!");
                return;
            }
            // The spinner stays visible until a callback calls hideProgress or showLoginForm.
            progressBar.setVisibility(View.VISIBLE);
            presenter.loginWithCredentials(email, password, false);
        });
    }

    @Override
    public void hideProgress() {progressBar.setVisibility(View.GONE);}

    /**
     * Reveals the form and hides the spinner, logo image and textMuseum; used when no token is
     * stored and when the user lookup fails.
     */
    @Override
    public void showLoginForm() {
        linearLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        textMuseum.setVisibility(View.GONE);
        imageViewloadingLogotype.setVisibility(View.GONE);
    }

    @Override
    public void openActivity( Class activityClass) {
        startActivity(new Intent(this, activityClass));
        finish();
    }

    public void setPresenter( LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
