/*
 * Handles the backend's reply to the Facebook registration request sent by
 * LoginPresenterImpl.registerWithFacebook. Status 200 stores the returned token and continues with
 * verifyToken. Status 418 revokes the app's Facebook permissions, logs out of Facebook and shows a
 * message chosen by the status in the error body. Other codes show a generic message. The progress
 * bar is hidden on every path, including transport failure.
 */
package pl.belrador.app.start_section.login;

import android.util.Log;

import com.google.gson.Gson;

import pl.belrador.app.start_section.model.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.io.IOException;

import app.api.model.StatusResponse;
import pl.belrador.app.R;
import pl.belrador.app.utils.UserSessionStore;

class FacebookRegisterCallback implements Callback<AccessToken> {

    final LoginPresenterImpl presenter;

    FacebookRegisterCallback(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<AccessToken> call, Response<AccessToken> response) {
        if (response.code() == 200) {
            AccessToken token = response.body();
            // The token is saved first because verifyToken reads it from UserSessionStore.
            UserSessionStore.getInstance(presenter.view.getContext()).saveUserToken(token.getToken(), presenter.view.getContext());
            presenter.verifyToken();
        } else if (response.code() == 418) {
            // Deletes the app's granted permissions through the Graph API using the current
            // Facebook token. The local Facebook logout happens only in that request's callback,
            // after the deletion returns.
            new GraphRequest(
                    com.facebook.AccessToken.getCurrentAccessToken(),
                    "/me/permissions/",
                    null,
                    HttpMethod.DELETE,
                    response1 -> {
                        LoginManager.getInstance().logOut();
                    }
            ).executeAsync();
            // This runs right after the asynchronous revoke is queued, without waiting for it. A
            // missing or unreadable error body lands in the catch and shows the generic message.
            try {
                String status = new Gson().fromJson(response.errorBody().string(),StatusResponse.class).getStatus();
                switch (status) {
                    case "1":
                        presenter.view.makeToast(presenter.view.getContext().getString(R.string.reset_password_mail_text_user_error));
                        break;
                    case "2":
                        presenter.view.makeToast(presenter.view.getContext().getString(R.string.mail_error_exist));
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
    public void onFailure(Call<AccessToken> call, Throwable t) {
        Log.e("FacebookRegister", "Api failure");
        presenter.view.makeToast(presenter.view.getContext().getString(R.string.api_teapot_response));
        presenter.view.hideProgress();
        t.printStackTrace();
    }
}
