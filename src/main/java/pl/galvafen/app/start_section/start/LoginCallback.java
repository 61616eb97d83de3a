/*
 * Receives the reply to the device login sent by StartPresenter.loginDevice. A failed call logs
 * the message and shows the retry snackbar. A reply whose object is null sets the presenter's
 * ready flag and calls checkReady.
 */
package pl.galvafen.app.start_section.start;

import android.util.Log;

import app.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginCallback implements Callback<ApiResponse> {
    final StartPresenter presenter;

    LoginCallback(StartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        // String.valueOf turns a null message into the text "null" before logging.
        Log.e("Login", String.valueOf(t.getMessage()));
        presenter.view.showRetrySnackbar();
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse apiResponse = response.a();
        if (apiResponse != null) {
            Log.e("Login", apiResponse.getError());
        } else {
            presenter.ready = true;
            presenter.checkReady();
        }
    }
}
