/*
 * Registration screen that collects email, password, name, surname, phone and birth date, and
 * hands user actions to a RegisterPresenterImpl created in onCreate. Clicks arrive through
 * listeners wired by RegisterActivity_ViewBinding and become presenter calls. The presenter calls
 * back through the RegisterView methods to show progress or dialogs, or to open other screens. The
 * picked birth date lives in myCalendar, which survives recreation through the saved instance
 * state bundle. Sign-up reaches the presenter only when the privacy checkbox is ticked.
 */
package pl.belrador.app.start_section.register;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import pl.belrador.app.R;
import pl.belrador.app.start_section.ResetPasswordActivity;
import pl.belrador.app.utils.UiStyles;

public class RegisterActivity extends AppCompatActivity implements RegisterView {

    @BindView(R.id.edittext_email_entry)
    EditText inputEmail;
    @BindView(R.id.edittext_password_entry)
    EditText inputPassword;
    @BindView(R.id.edittext_name_entry)
    EditText inputName;
    @BindView(R.id.edittext_surname_entry)
    EditText inputSurname;
    @BindView(R.id.edittext_phone_entry)
    EditText inputPhone;
    @BindView(R.id.edittext_birth_entry)
    EditText inputBirth;
    @BindView(R.id.textInputLayout3)
    TextInputLayout inputBirthText;
    @BindView(R.id.sign_up_button)
    AppCompatButton btnSignUp;
    @BindView(R.id.register_checkbox)
    CheckBox checkboxPrivacy;

    @BindView(R.id.textView)
    TextView textPrivacy;

    @BindView(R.id.progressBar_entry)
    ProgressBar progressBar;


    private RegisterPresenter presenter;

    /**
     * Holds the selected birth date. It starts at the current time, is restored in onCreate, is
     * saved in onSaveInstanceState under "birth_date", and is passed as it is to
     * presenter.register.
     */
    final Calendar myCalendar = Calendar.getInstance();

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void openPrivacyPolicyPage() {
        // Opens the policy page in whichever app handles ACTION_VIEW for the URL.
        Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://policy.example/pp.html"));
        startActivity(browseIntent);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void openResetPasswordScreen() {
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void makeToast(String message) {
        // Builds a one-off dialog from dialog_toast that shows the message. Tapping the button or
        // anywhere on the inflated layout only dismisses it, whereas the same layout in
        // showRegisterSuccess finishes the activity.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_toast, null);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyDialogTheme).create();
        AppCompatButton exitBtn = inflate.findViewById(R.id.exit_no);
        TextView exitText = inflate.findViewById(R.id.exit_text);
        exitText.setText(message);
        exitBtn.setOnClickListener(v -> dialog.dismiss());
        inflate.setOnClickListener(v -> dialog.dismiss());
        UiStyles.applyFont(UiStyles.FontWeight.bold, exitText, exitBtn);
        dialog.setView(inflate);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView so the views exist. The presenter holds this activity
        // as its view until onDestroy detaches it.
        ButterKnife.bind(this);
        presenter = new RegisterPresenterImpl(this);
        // Restores a previously picked birth date. The fallback is the calendar's current time, so
        // a missing key leaves it unchanged.
        if (savedInstanceState != null) {
            myCalendar.setTimeInMillis(savedInstanceState.getLong("birth_date",
                    myCalendar.getTimeInMillis()));
        }
        // Writes the picked date into myCalendar and shows it as yyyy-MM-dd. For example, year
        // 1990, month 4 (zero-based) and day 7 are shown as 1990-05-07.
        DatePickerDialog.OnDateSetListener date = (view, year, month, day) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, month);
            myCalendar.set(Calendar.DAY_OF_MONTH, day);
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            inputBirth.setText(sdf.format(myCalendar.getTime()));
        };

        // The birth date field opens a date picker instead of the keyboard
        inputBirth.setOnTouchListener((v, event) -> {
            // Acting only on ACTION_DOWN shows one picker per touch gesture, seeded with the
            // stored date. Returning false lets the field still handle the touch normally.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                new DatePickerDialog(RegisterActivity.this, R.style.dateDialog, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
            return false;
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("birth_date", myCalendar.getTimeInMillis());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching nulls the presenter's view, so a network callback that arrives after destroy
        // returns early instead of touching this activity.
        presenter.detachView();
    }


    @OnClick(R.id.login_btn)
    public void onLoginBtnClick() {
        presenter.login();
    }

    @OnClick(R.id.password_btn)
    public void onPasswordResetClick() {
        presenter.requestPasswordReset();
    }

    @OnClick(R.id.textView)
    public void onPolicyPrivacyClick() {
        presenter.requestPrivacyPolicy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Progress is hidden on every resume, so a spinner left visible before leaving the screen
        // is not shown on return.
        progressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.sign_up_button)
    public void signUpClick(){
        // If the privacy checkbox is not ticked, nothing is sent and a dialog explains why. Text
        // fields are trimmed before the presenter validates them.
        if(checkboxPrivacy.isChecked()){
            presenter.register(inputEmail.getText().toString().trim(),
                    inputPassword.getText().toString().trim(),
                    inputName.getText().toString().trim(),
                    inputSurname.getText().toString().trim(),
                    inputPhone.getText().toString().trim(),
                    myCalendar);
        }
        else{
            makeToast(getString(R.string.privacy_and_regulations_toast));
        }

    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showRegisterSuccess() {
        // Uses the same dialog layout as makeToast, but closing it by button or by tap finishes
        // the activity, leaving the register screen after a successful sign-up.
        View inflater = LayoutInflater.from(this).inflate(R.layout.dialog_toast, null);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyDialogTheme).create();
        AppCompatButton exitBtn = inflater.findViewById(R.id.exit_no);
        TextView exitText = inflater.findViewById(R.id.exit_text);

        exitText.setText(getContext().getString(R.string.register_mail_send));
        exitBtn.setOnClickListener(v -> finish());
        inflater.setOnClickListener(v -> finish());

        UiStyles.applyFont(UiStyles.FontWeight.bold, exitText, exitBtn);

        dialog.setView(inflater);
        dialog.show();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
