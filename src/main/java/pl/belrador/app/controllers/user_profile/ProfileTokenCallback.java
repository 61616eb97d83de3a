/*
 * Logs the result of uploading a Firebase token from the profile screen and changes no state
 * itself.
 */
package pl.belrador.app.controllers.user_profile;

import android.util.Log;

import app.api.model.StatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.belrador.app.R;
import pl.belrador.app.utils.UserSessionStore;

class ProfileTokenCallback implements Callback<StatusResponse> {

    final ProfileController controller;

    ProfileTokenCallback(final ProfileController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        Log.e("Error", "failure");
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        final StatusResponse statusResponse = response.body();
        // The && chain short-circuits, so handleHttpStatus runs only for a 200 reply and the body
        // is dereferenced only after both checks pass. Success also requires the body's error
        // field to be the string "true"; everything else logs the generic message.
        if(response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), controller.getApplicationContext())
                && statusResponse.getError().equals("true")){
            Log.e("FirebaseToken", "OK");
        } else {
            Log.e("FirebaseToken", controller.getApplicationContext().getString(R.string.api_teapot_response));
        }
    }
}
