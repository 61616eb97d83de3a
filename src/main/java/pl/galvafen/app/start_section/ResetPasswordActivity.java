/*
 * Password reset screen: the user enters an email address, which is checked against a pattern and,
 * if it passes, sent through ApiService.resetPassword. The request runs asynchronously and
 * ResetPasswordCallback reports every outcome through makeToast, which also shows the validation
 * message here. The back button closes the screen through BackClickListener.
 */
package pl.galvafen.app.start_section;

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
import butterknife.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.api.ApiClient;
import app.api.ApiService;
import app.model.ApiResponse;

import retrofit2.Call;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pl.galvafen.app.utils.Tools;

public class ResetPasswordActivity extends AppCompatActivity {


    @BindView(R.id.forever)
    EditText inputEmail;
    @BindView(pl.belrador.app.R.id.clip_horizontal)
    Button btnReset;
    @BindView(R.id.chronometer)
    Button btnBack;
    @BindView(pl.belrador.app.R.id.rightView)
    ProgressBar progressBar;

    /**
     * Despite its name this shows a custom AlertDialog built from an inflated layout, with the
     * given text in the title view; tapping the accept button or anywhere on the layout dismisses
     * it.
     */
    public void makeToast(String text) {
        if (getApplicationContext() != null) {
            //Creating the LayoutInflater instance
            LayoutInflater li = LayoutInflater.from(this);
            //Getting the View object of the dialog layout
            View layout = li.inflate(pl.belrador.app.R.layout.exhibition_item, null);

            // set a custom alert dialog
            final AlertDialog dialog = new AlertDialog.Builder(this, pl.belrador.app.R.style.MyAlertDialog)
                    .a();
            AppCompatButton accept = (AppCompatButton) layout.findViewById(pl.belrador.app.R.id.horizontal);
            TextView title = (TextView) layout.findViewById(pl.belrador.app.R.id.hybrid);
            title.setText(text);
            accept.setOnClickListener(view -> dialog.dismiss());
            layout.setOnClickListener(view -> dialog.dismiss());
            Tools.applyFont(Tools.FontWeight.bold,title, accept);
            dialog.a(layout);
            dialog.show();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(pl.belrador.app.R.layout.scan_dialog_bottom_sheet);
        // Binding must come after setContentView, because the views are looked up in that layout,
        // and before the font and listener calls below, which read the bound fields.
        ButterKnife.bind(this);

        Tools.applyFont(Tools.FontWeight.bold,btnBack, btnReset);
        Tools.applyFont(Tools.FontWeight.regular, inputEmail);


        btnBack.setOnClickListener(new BackClickListener(this));

        btnReset.setOnClickListener(view -> {
            ApiService api = ApiClient.create(ApiService.class);
            String email = inputEmail.getText().toString();
            Pattern p = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
            Matcher m1 = p.matcher(email);
            if (TextUtils.isEmpty(email) || !m1.matches()) {
                makeToast(getString(pl.belrador.app.R.string.regulations_confirm));

            } else {
                JsonObject jsonObject = new JsonObject();
                jsonObject.a("email", new Gson().b(email));

                Call<ApiResponse> call = api.resetPassword(jsonObject);
                // enqueue returns at once; the callback receives this activity so it can show the
                // result dialog later.
                call.enqueue(new ResetPasswordCallback(this));
            }
        });

    }


}
