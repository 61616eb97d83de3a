/*
 * Handles the result of the registration request started by RegisterPresenterImpl.register. It
 * reads the presenter's view field on each callback and does nothing once the view has been
 * detached. A network failure only hides progress. A 200 response shows either success or the
 * server's message, and any other code shows a generic error.
 */
package pl.belrador.app.start_section.register;

import android.util.Log;

import app.api.model.StatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RegisterCallback implements Callback<StatusResponse> {
    final RegisterPresenterImpl presenter;

    RegisterCallback(RegisterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable throwable) {
        Log.e("Register", "api failure");
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        // The screen may have been closed while the request was running
        if (presenter.view == null) {
            return;
        }
        StatusResponse body;
        // Status "0" in the body means success. Any other status is shown to the user as the
        // server's message. A missing body is only logged, after the spinner has been hidden.
        if (response.code() == 200) {
            body = response.body();
            presenter.view.hideProgress();
            if (body == null) {
                Log.e("Register", "response failure");
                return;
            } else if (!body.getStatus().equals("0")) {
                Log.e("Register", body.getMessage());
                presenter.view.makeToast(body.getMessage());
                return;
            } else {
                Log.e("Register", "response:" + body.getMessage());
                presenter.view.showRegisterSuccess();
                return;
            }
        }
        // Reached for every non-200 code, including server errors.
        presenter.view.makeToast("Złe dane");
        presenter.view.hideProgress();
    }
}
