/*
 * Turns the reset-password API reply into a message dialog on the activity. Transport failures and
 * any status code other than 200 or 418 show the generic error text. A 418 reply carries a JSON
 * StatusResponse in its error body, and its status selects a specific message.
 */
package pl.belrador.app.start_section;

import com.google.gson.Gson;

import app.api.model.StatusResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.io.IOException;

import pl.belrador.app.R;

class ResetResponseCallback implements Callback<StatusResponse> {

  final ResetPasswordActivity activity;

  ResetResponseCallback(ResetPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Call<StatusResponse> call, Throwable t) {
    activity.makeToast(activity.getString(R.string.api_teapot_response));
  }

  @Override
  public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
    if (response.code() == 200) {
      activity.makeToast(activity.getString(R.string.reset_password_mail_text));
    } else if (response.code() == 418) {
      try {
        StatusResponse statusResponse = new Gson().fromJson(response.errorBody().string(), StatusResponse.class);

        // Statuses other than "1", "2" or "3" show nothing; a null status throws here and falls
        // into the catch below.
        switch (statusResponse.getStatus()) {
          case "1": {
            activity.makeToast(activity.getString(R.string.reset_password_mail_text_user_error));
            break;
          }
          case "2": {
            activity.makeToast(activity.getString(R.string.reset_password_mail_text_confirm_error));
            break;
          }
          case "3": {
            activity.makeToast(activity.getString(R.string.reset_password_mail_text_db_error));
            break;
          }
        }
      } catch (IOException | RuntimeException e) {
        e.printStackTrace();
        activity.makeToast(activity.getString(R.string.api_teapot_response));
      }
    } else {
      activity.makeToast(activity.getString(R.string.api_teapot_response));
    }
  }
}
