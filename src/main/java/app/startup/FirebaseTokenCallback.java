/*
 * Receives the backend's reply to the Firebase token registration started in App.setUp and only
 * logs the result; nothing is stored or retried.
 */
package app.startup;

import android.util.Log;

import app.model.ApiResponse;

import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FirebaseTokenCallback implements Callback<ApiResponse> {

    final App app;

    FirebaseTokenCallback(App app) {
        this.app = app;
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        Log.e("Error", "failure");
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse resp = response.body();
        if (response.code() != 200 || !(SessionManager.handleErrorCode(response.code(), app.getApplicationContext()) && resp.getError().equals("true"))) {
            Log.e("FirebaseToken", app.getApplicationContext().getString(R.string.abc_searchview_description_submit));
        }
        else {
            Log.e("FirebaseToken", "OK");
        }
    }
}
