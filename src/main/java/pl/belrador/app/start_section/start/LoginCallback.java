/*
 * Handles the device registration reply: an error body is logged, and an empty one marks config
 * loaded.
 */
package pl.belrador.app.start_section.start;

import android.util.Log;

import app.api.model.StatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginCallback implements Callback<StatusResponse> {
    final StartPresenter presenter;

    LoginCallback(StartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        Log.e("Login", String.valueOf(t.getMessage()));
        presenter.view.showNoInternet();
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        StatusResponse body = response.body();
        // A non-null body is taken as an error report and only logged. A null body, which Retrofit
        // also gives for unsuccessful responses, marks config loaded.
        if (body != null) {
            Log.e("Login", body.getError());
        } else {
            presenter.configLoaded = true;
            presenter.checkReady();
        }
    }
}
