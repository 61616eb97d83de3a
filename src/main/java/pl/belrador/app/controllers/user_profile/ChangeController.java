/*
 * Runs the password change screen. onCreateView inflates the layout and binds the views, and
 * onAttach posts IntValue events and wires the button. A click reads both password fields, the
 * stored UserInfo email and the session token, then enqueues a changePassword request.
 * ChangePasswordCallback then hides the progress bar and reports the result through makeToast, so
 * the bound views and the activity must still exist when the reply arrives.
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

import app.api2.ApiClient;
import app.api2.ApiService;
import app.api.model.StatusResponse;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.IntValue;
import pl.belrador.app.start_section.model2.UserInfo;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.utils.UserSessionStore;

import retrofit2.Call;

public class ChangeController extends Controller {

    @BindView(R.id.progressBar_reset)
    ProgressBar progressBar;
    @BindView(R.id.change_edit_text_pass_2)
    protected EditText newPass;
    @BindView(R.id.change_edit_text_pass_1)
    protected EditText oldPass;
    @BindView(R.id.change_btn)
    protected AppCompatButton changeBtn;

    /**
     * Shows the message in a dialog built on dialog_toast rather than a system Toast; tapping the
     * exit button or anywhere on the dialog view dismisses it. It reads getActivity(), so it only
     * works while the controller is attached.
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
        View view = inflater.inflate(R.layout.fragment_change, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // Posts IntValue 14, 5 and 13, in that order, on every attach.
        EventBus.getDefault().post(new IntValue(14));
        EventBus.getDefault().post(new IntValue(5));
        EventBus.getDefault().post(new IntValue(13));

        changeBtn.setOnClickListener(view1 -> {

            ApiService service = ApiClient.createService(ApiService.class);
            // The bar is shown before the request, and nothing in this class hides it again;
            // ChangePasswordCallback does.
            progressBar.setVisibility(View.VISIBLE);
            String oldPassS = oldPass.getText().toString();
            String newPassS = newPass.getText().toString();

            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // copyFromRealm returns a detached copy that stays readable after realm.close().
            // findFirst must find a UserInfo row, since its email is read below.
            UserInfo userInfo = realm.copyFromRealm(realm.where(UserInfo.class).findFirst());
            realm.commitTransaction();
            realm.close();

            JsonObject jsonObject = new JsonObject();
            // The body carries token, email, old_password and new_password, with both passwords
            // sent exactly as typed, empty strings included.
            jsonObject.add("token", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getUserToken(view.getContext())));
            jsonObject.add("email", new Gson().toJsonTree(userInfo.getEmail()));
            jsonObject.add("old_password", new Gson().toJsonTree(oldPassS));
            jsonObject.add("new_password", new Gson().toJsonTree(newPassS));
            Call<StatusResponse> call = service.changePassword(jsonObject);
            call.enqueue(new ChangePasswordCallback(this, view));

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
