/*
 * Handles the result of the password reset request sent by ResetPasswordActivity, turning each
 * outcome into a dialog through activity.makeToast. The outcome is chosen from response.b(): 200,
 * 418 with a status read from the reply, or anything else.
 */
package pl.galvafen.app.start_section;

import com.google.gson.Gson;

import app.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

import pl.belrador.app.R;

class ResetPasswordCallback implements Callback<ApiResponse> {
    final ResetPasswordActivity activity;

    ResetPasswordCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // A request that could not complete shows the same generic message as an unexpected reply.
        activity.makeToast(activity.getString(R.string.abc_searchview_description_submit));

    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if (response.b() == 200) {
            activity.makeToast(activity.getString(R.string.register_mail_error));
        } else if (response.b() == 418) {
            Gson gson = new Gson();
            try {
                // For 418 the text from response.c() is parsed with Gson into ApiResponse, and its
                // status picks one of three messages.
                ApiResponse apiResponse = gson.fromJson(response.c().string(), ApiResponse.class);
                // Status values other than "1", "2" or "3" match no case, so no dialog appears.
                switch (apiResponse.getStatus()) {
                    case "1":
                        activity.makeToast(activity.getString(R.string.register_password_btn));
                        break;
                    case "2":
                        activity.makeToast(activity.getString(R.string.register_mail_send));
                        break;
                    case "3":
                        activity.makeToast(activity.getString(R.string.register_name));
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
                activity.makeToast(activity.getString(R.string.abc_searchview_description_submit));

            }
        } else {
            activity.makeToast(activity.getString(R.string.abc_searchview_description_submit));

        }
    }
}
