package pl.belrador.app.start_section.login;

import android.util.Log;

import c.d.b.p;

import pl.belrador.app.start_section.model.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;

import j.J;
import j.b_2;
import j.d_2;

import java.io.IOException;

import app.api.model.StatusResponse;
import pl.belrador.app.R;
import pl.belrador.app.start_section.auth.ApiAccessToken;
import pl.belrador.app.utils.UserSessionStore;

/**
 * Handles the server's reply to the Facebook-based registration.
 */
class FacebookRegisterCallback implements d_2<ApiAccessToken> {

    final LoginPresenterImpl presenter;

    FacebookRegisterCallback(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(b_2<ApiAccessToken> call, J<ApiAccessToken> response) {
        // On 200 the new token is stored, then verified, which navigates on success.
        if (response.b() == 200) {
            ApiAccessToken token = response.a();
            UserSessionStore.getInstance(presenter.view.getContext()).saveUserToken(token.getToken(), presenter.view.getContext());
            presenter.verifyToken();
        } else if (response.b() == 418) {
            new GraphRequest(
                    AccessToken.p(),
                    "/me/permissions/",
                    null,
                    HttpMethod.DELETE,
                    response1 -> {
                        LoginManager.a().b();
                    }
            ).c();
            try {
                // Status "1" and "2" pick specific messages; any other status shows nothing.
                String status = new p().a(response.c().string(),StatusResponse.class).getStatus();
                switch (status) {
                    case "1":
                        presenter.view.makeToast(presenter.view.getContext().getString(R.string.reset_password_mail_text_user_error));
                        break;
                    case "2":
                        presenter.view.makeToast(presenter.view.getContext().getString(R.string.mail_error_exist));
                        break;
                }
            } catch ( IOException e ) {
                e.printStackTrace();
                presenter.view.makeToast(presenter.view.getContext().getString(R.string.api_teapot_response));
            }

        } else {
            presenter.view.makeToast(presenter.view.getContext().getString(R.string.api_teapot_response));
        }
        // Runs on every response path so the spinner never stays visible.
        presenter.view.hideProgress();
    }

    @Override
    public void onFailure(b_2<ApiAccessToken> call, Throwable t) {
        Log.e("FacebookRegister", "Api failure");
        presenter.view.makeToast(presenter.view.getContext().getString(R.string.api_teapot_response));
        presenter.view.hideProgress();
        t.printStackTrace();
    }
}
