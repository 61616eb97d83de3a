/*
 * Runs the account deletion screen. onCreateView inflates and binds the layout and, for sessions
 * that pass the stored-token and AccessToken checks, hides the password input. onAttach posts
 * IntValue events and wires the delete button. A click sends the session token and the inputEmail
 * text as "password" to deleteAccount, and hands the reply to DeleteAccountCallback with this
 * controller and the attached view.
 */
package pl.belrador.app.controllers.user_profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.bluelinelabs.conductor.Controller;
import com.facebook.AccessToken;
import com.google.android.material.textfield.TextInputLayout;

import app.api2.ApiClient;
import app.api2.ApiService;
import app.api.model.StatusResponse;

import org.greenrobot.eventbus.EventBus;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.IntValue;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.utils.UserSessionStore;

import retrofit2.Call;

public class DeleteController extends Controller {

    @BindView(R.id.progressBar_reset)
    ProgressBar progressBar;
    @BindView(R.id.edit_text_delete_password)
    protected EditText inputEmail;
    @BindView(R.id.text_input_password_toggle)
    protected TextInputLayout textInputLayout;
    @BindView(R.id.delete_btn)
    protected AppCompatButton deleteBtn;

    /**
     * Shows the message in a dialog built on dialog_toast, dismissed by its button or by a tap on
     * the dialog view. It reads getActivity(), so it must run while the controller is attached.
     */
    public void makeToast(String message) {
        LayoutInflater li = LayoutInflater.from(getActivity());
        View dialogView = li.inflate(R.layout.dialog_toast, null);
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.MyDialogTheme).create();
        Button exitButton = (AppCompatButton) dialogView.findViewById(R.id.exit_no);
        TextView textView = dialogView.findViewById(R.id.exit_text);
        textView.setText(message);
        exitButton.setOnClickListener(v -> dialog.dismiss());
        dialogView.setOnClickListener(v -> dialog.dismiss());
        UiStyles.applyFont(UiStyles.FontWeight.bold, textView, exitButton);
        dialog.setView(dialogView);
        dialog.show();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_delete, container, false);
        ButterKnife.bind(this, view);

        // With a stored token and a non-null AccessToken.getCurrentAccessToken(), the password field and its wrapper are
        // hidden, so the request then goes out with an empty password.
        if(!UserSessionStore.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()) {
            if (AccessToken.getCurrentAccessToken() != null) {
                inputEmail.setVisibility(View.GONE);
                textInputLayout.setVisibility(View.GONE);
            }
        }

        return view;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // Posts IntValue 14, 5 and 13, in that order, on each attach, and sets a fresh click
        // listener each time.
        EventBus.getDefault().post(new IntValue(14));
        EventBus.getDefault().post(new IntValue(5));
        EventBus.getDefault().post(new IntValue(13));

        deleteBtn.setOnClickListener(view1 -> {

            // A new ApiService is created on every click.
            ApiService service = ApiClient.createService(ApiService.class);

            // The progress bar is made visible before the call, and nothing in this class hides it
            // again.
            progressBar.setVisibility(View.VISIBLE);
            String passEmail = inputEmail.getText().toString();

            JsonObject jsonObject = new JsonObject();
            // The token is read through the view's context at click time, so a token stored after
            // attach is still used.
            jsonObject.add("token", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getUserToken(view.getContext())));
            jsonObject.add("password", new Gson().toJsonTree(passEmail));
            Call<StatusResponse> call = service.deleteAccount(jsonObject);
            call.enqueue(new DeleteAccountCallback(this, view));


        });
    }


    @Override
    protected void onRestoreViewState(View view, Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);

        // On restore the posted sequence is 14, 5, 5, 13.
        EventBus.getDefault().post(new IntValue(14));
        EventBus.getDefault().post(new IntValue(5));
        EventBus.getDefault().post(new IntValue(5));
        EventBus.getDefault().post(new IntValue(13));
    }
}
