/*
 * Receives the backend's reply to the Firebase token upload started in ThisApplication.setUp; both
 * outcomes only write to the log, and no state here changes beyond whatever
 * UserSessionStore.handleHttpStatus does with the status code.
 */
package pl.belrador.app.application;

import android.util.Log;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import app.api.model.StatusResponse;

import pl.belrador.app.R;
import pl.belrador.app.utils.UserSessionStore;

class FirebaseTokenCallback implements Callback<StatusResponse> {

    final ThisApplication app;

    FirebaseTokenCallback(ThisApplication app) {
        this.app = app;
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        Log.e("Error", "failure");
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {

        StatusResponse statusResponse = response.body();

        // The checks short-circuit left to right: handleHttpStatus runs only for a 200 reply, and
        // the body is read only when it also returns true.
        if (response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), app.getApplicationContext()) && statusResponse.getError().equals("true")) {
            Log.e("FirebaseToken", "OK");
        } else
            Log.e("FirebaseToken", app.getApplicationContext().getString(R.string.api_teapot_response));
    }
}
