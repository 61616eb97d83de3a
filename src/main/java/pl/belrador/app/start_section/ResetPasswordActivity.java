/*
 * Screen that asks for an e-mail address and requests a password reset. onCreate binds the views
 * through ButterKnife. The reset button validates the address, sends it as a JSON object to the
 * API and hands the asynchronous reply to ResetResponseCallback, which reports the outcome through
 * makeToast. The back button closes the screen.
 */
package pl.belrador.app.start_section;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.api2.ApiClient;
import app.api2.ApiService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.belrador.app.R;
import pl.belrador.app.utils.UiStyles;

public class ResetPasswordActivity extends AppCompatActivity {

  @BindView(R.id.button_back_reset) Button btnBack;
  @BindView(R.id.button_reset_password_reset) Button btnReset;
  @BindView(R.id.edittext_email_reset) EditText inputEmail;
  @BindView(R.id.progressBar_reset) ProgressBar progressBar;

  /**
   * Shows the text in a modal dialog built from the toast layout; tapping its button or anywhere
   * on the view dismisses it.
   */
  public void makeToast(String text) {
    if (getApplicationContext() != null) {
      View viewToast = LayoutInflater.from(ResetPasswordActivity.this)
          .inflate(R.layout.dialog_toast, null);
      AlertDialog pinDialog =
          new AlertDialog.Builder(ResetPasswordActivity.this, R.style.MyDialogTheme).create();
      Button dismiss = (AppCompatButton) viewToast.findViewById(R.id.exit_no);
      TextView title = viewToast.findViewById(R.id.exit_text);

      title.setText(text);

      dismiss.setOnClickListener(v -> pinDialog.dismiss());
      viewToast.setOnClickListener(v -> pinDialog.dismiss());

      UiStyles.applyFont(UiStyles.FontWeight.bold, title, dismiss);

      pinDialog.setView(viewToast);
      pinDialog.show();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.reset_password_activity);

    // Must follow setContentView so that the bound views exist before the listeners below are
    // attached.
    ButterKnife.bind(this);

    btnBack.setOnClickListener(new BackButtonListener(ResetPasswordActivity.this));

    btnReset.setOnClickListener(view -> {
      ApiService api = ApiClient.createService(ApiService.class);

      String email = inputEmail.getText().toString();
      Pattern emailPattern = Pattern.compile("^[\\w\\.+-]+@([\\w\\-]+\\.)+[A-Z]{2,}$",
          Pattern.CASE_INSENSITIVE);

      Matcher matcher = emailPattern.matcher(email);

      if (TextUtils.isEmpty(email) || !matcher.matches()) {
        makeToast(getString(R.string.reset_password_mail_wrong_edit));
        return;
      }

      JsonObject jsonObject = new JsonObject();

      // Sends {"email": address} as the request body.
      jsonObject.add("email", new Gson().toJsonTree(email));

      api.resetPassword(jsonObject).enqueue(new ResetResponseCallback(ResetPasswordActivity.this));
    });
  }
}
