package pl.belrador.app.application;

import android.util.Log;

import j.J;
import j.b_2;
import j.d_2;

import app.api.model.StatusResponse;

import pl.belrador.app.R;
import pl.belrador.app.utils.UserSessionStore;

/**
 * Receives the result of the Firebase token upload. The outcome is only logged and nothing is
 * retried.
 */
class FirebaseTokenCallback implements d_2<StatusResponse> {

    final ThisApplication app;

    FirebaseTokenCallback(ThisApplication app) {
        this.app = app;
    }

    @Override
    public void onFailure(b_2<StatusResponse> call, Throwable t) {
        Log.e("Error", "failure");
    }

    @Override
    public void onResponse(b_2<StatusResponse> call, J<StatusResponse> response) {

        StatusResponse statusResponse = response.a();

        // Logs OK only when the status is 200, handleHttpStatus accepts it, and the body's error
        // field equals the string "true".
        if (response.b() == 200 && UserSessionStore.handleHttpStatus(response.b(), app.getApplicationContext()) && statusResponse.getError().equals("true")) {
            Log.e("FirebaseToken", "OK");
        } else
            Log.e("FirebaseToken", app.getApplicationContext().getString(R.string.api_teapot_response));
    }
}
