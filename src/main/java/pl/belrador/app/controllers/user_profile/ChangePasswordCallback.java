/*
 * Handles the password change reply for a ChangeController, using the saved view's context for
 * strings and the controller's makeToast for dialogs. Both the failure path and the response path
 * end by hiding the controller's progress bar.
 */
package pl.belrador.app.controllers.user_profile;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import app.api.model.StatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;

class ChangePasswordCallback implements Callback<StatusResponse> {
    final ChangeController controller;
    final View view;

    ChangePasswordCallback(ChangeController controller, View view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        Log.e("Login", "Api failure");
        // A network or conversion failure shows a system Toast instead of the controller's dialog.
        Toast.makeText(view.getContext(), view.getContext().getString(R.string.api_teapot_response), Toast.LENGTH_LONG).show();
        t.printStackTrace();
        controller.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {

        // Code 200 shows the success dialog and returns MainActivity to its root screen, so
        // getActivity() must be a MainActivity here.
        if (response.code() == 200) {
            controller.makeToast(view.getContext().getString(R.string.change_password_text));
            ((MainActivity) controller.getActivity()).returnToRoot();
        } else if (response.code() == 418) {
            // For 418 the error body is parsed as a StatusResponse: a body of {"status":"1"} shows
            // the database error text, and any other status shows nothing. A missing body,
            // malformed JSON or a null status (switching on a null String throws) lands in the
            // catch and shows the generic message.
            try {
                StatusResponse statusResponse = null;
                String errorBody = response.errorBody().string();
                statusResponse = new Gson().fromJson(errorBody, StatusResponse.class);
                switch (statusResponse.getStatus()) {
                    case "1":
                        controller.makeToast(view.getContext().getString(R.string.reset_password_mail_text_db_error));
                        break;
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                controller.makeToast(view.getContext().getString(R.string.api_teapot_response));
            }
        } else {
            controller.makeToast(view.getContext().getString(R.string.api_teapot_response));
        }
        controller.progressBar.setVisibility(View.GONE);
    }
}
