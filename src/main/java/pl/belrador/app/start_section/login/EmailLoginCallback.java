/*
 * Handles the backend's reply to the email and password login queued by LoginPresenterImpl.login.
 * Status 200 stores the returned token and continues with verifyToken. Status 418 picks a message
 * from the status string in the error body. Other codes and transport failures show a generic
 * message. The progress bar shown when login was pressed is hidden on every path.
 */
package pl.belrador.app.start_section.login;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.io.IOException;

import app.api.model.StatusResponse;
import pl.belrador.app.R;
import pl.belrador.app.start_section.model.RefreshToken;
import pl.belrador.app.utils.UserSessionStore;

class EmailLoginCallback implements Callback<RefreshToken> {

    final LoginPresenterImpl presenter;

    EmailLoginCallback(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<RefreshToken> call, Response<RefreshToken> response) {
        if (response.code() == 200) {
            RefreshToken token = response.body();
            // The token is saved before verifyToken because that method reads it back from
            // UserSessionStore rather than taking it as an argument.
            UserSessionStore.getInstance(presenter.view.getContext()).saveUserToken(token.getToken(), presenter.view.getContext());
            presenter.verifyToken();
        } else if (response.code() == 418) {
            try {
                // A missing or unparsable error body ends in the catch below, which shows the
                // generic message.
                String status = new Gson().fromJson(response.errorBody().string(),StatusResponse.class).getStatus();
                // A status other than "1" or "2" shows no message, but progress is still hidden
                // below.
                switch (status) {
                    case "1":
                        presenter.view.makeToast(presenter.view.getContext().getString(R.string.login_password_mail_text_user_error));
                        break;
                    case "2":
                        presenter.view.makeToast(presenter.view.getContext().getString(R.string.reset_password_mail_text_confirm_error));
                        break;
                }
            } catch ( IOException | RuntimeException e ) {
                e.printStackTrace();
                presenter.view.makeToast(presenter.view.getContext().getString(R.string.api_teapot_response));
            }

        } else {
            presenter.view.makeToast(presenter.view.getContext().getString(R.string.api_teapot_response));
        }
        presenter.view.hideProgress();
    }

    @Override
    public void onFailure(Call<RefreshToken> call, Throwable t) {
        // No HTTP reply arrived here, and a system toast is used instead of the view's dialog.
        Log.e("Login", "Api failure");
        Toast.makeText(presenter.view.getContext(), presenter.view.getContext().getString(R.string.api_teapot_response), Toast.LENGTH_LONG).show();
        t.printStackTrace();
        presenter.view.hideProgress();
    }
}
