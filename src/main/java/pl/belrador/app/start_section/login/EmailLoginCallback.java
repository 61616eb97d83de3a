package pl.belrador.app.start_section.login;

import android.util.Log;
import android.widget.Toast;

import c.d.b.p;

import j.J;
import j.b_2;
import j.d_2;

import java.io.IOException;

import app.api.model.StatusResponse;
import pl.belrador.app.R;
import pl.belrador.app.start_section.model.RefreshToken;
import pl.belrador.app.utils.UserSessionStore;

/**
 * Handles the server's reply to email and password login.
 */
class EmailLoginCallback implements d_2<RefreshToken> {

    final LoginPresenterImpl presenter;

    EmailLoginCallback(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(b_2<RefreshToken> call, J<RefreshToken> response) {
        // On 200 the token is saved and then checked via verifyToken, which loads user info and
        // navigates.
        if (response.b() == 200) {
            RefreshToken token = response.a();
            UserSessionStore.getInstance(presenter.view.getContext()).saveUserToken(token.getToken(), presenter.view.getContext());
            presenter.verifyToken();
        } else if (response.b() == 418) {
            try {
                String status = new p().a(response.c().string(),StatusResponse.class).getStatus();
                switch (status) {
                    case "1":
                        presenter.view.makeToast(presenter.view.getContext().getString(R.string.login_password_mail_text_user_error));
                        break;
                    case "2":
                        presenter.view.makeToast(presenter.view.getContext().getString(R.string.reset_password_mail_text_confirm_error));
                        break;
                }
            } catch ( IOException e ) {
                e.printStackTrace();
                presenter.view.makeToast(presenter.view.getContext().getString(R.string.api_teapot_response));
            }

        } else {
            presenter.view.makeToast(presenter.view.getContext().getString(R.string.api_teapot_response));
        }
        // Hidden on every response path, including unknown status codes.
        presenter.view.hideProgress();
    }

    @Override
    public void onFailure(b_2<RefreshToken> call, Throwable t) {
        Log.e("Login", "Api failure");
        Toast.makeText(presenter.view.getContext(), presenter.view.getContext().getString(R.string.api_teapot_response), Toast.LENGTH_LONG).show();
        t.printStackTrace();
        presenter.view.hideProgress();
    }
}
