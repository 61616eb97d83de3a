/*
 * Logs whether the server accepted a new Firebase token sent by FirebaseMessaging.onNewToken, and
 * changes no state itself.
 */
package pl.belrador.app.firebase;

import android.util.Log;

import app.api.model.StatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.belrador.app.R;
import pl.belrador.app.utils.UserSessionStore;

class FcmTokenCallback implements Callback<StatusResponse> {

    /**
     * Held only to reach an application context for the log message string.
     */
    final FirebaseMessaging messaging;

    FcmTokenCallback(final FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        Log.e("Error", "failure");
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        final StatusResponse statusResponse = response.body();
        // The checks run in order, so the body is read only after a 200 status and a true result
        // from handleHttpStatus. The error field must equal "true" for the OK log.
        if(response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), messaging.getApplicationContext())
                && statusResponse.getError().equals("true")){
            Log.e("FirebaseToken", "OK");
        } else {
            Log.e("FirebaseToken", messaging.getApplicationContext().getString(R.string.api_teapot_response));
        }
    }
}
