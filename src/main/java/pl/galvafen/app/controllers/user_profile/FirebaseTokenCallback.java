/*
 * Retrofit callback for a request issued from ProfileOptionsController; its only effect is writing
 * a log entry, with no state change and nothing shown to the user.
 */
package pl.galvafen.app.controllers.user_profile;

import android.util.Log;

import app.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.galvafen.app.utils.SessionManager;

import pl.belrador.app.R;

class FirebaseTokenCallback implements Callback<ApiResponse> {
    final ProfileOptionsController controller;

    FirebaseTokenCallback(ProfileOptionsController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        Log.e("Error","failure");
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse mApiResponse = response.a();
        // The checks short-circuit left to right, so SessionManager.handleErrorCode runs only when
        // response.b() is 200 and getError is read only after both pass; any failed check logs the
        // string resource instead of OK.
        if (response.b() == 200
                && SessionManager.handleErrorCode(response.b(), controller.getApplicationContext())
                && mApiResponse.getError().equals("true")) {
            Log.e("FirebaseToken","OK");
        } else {
            Log.e("FirebaseToken", controller.getApplicationContext().getString(R.string.abc_searchview_description_submit));
        }

    }
}
