/*
 * Handles a reply carrying a TokenResponse for LoginPresenter2 and reaches the screen through the
 * presenter's view field. A 200 stores the returned token and continues without Facebook. A 418
 * revokes the app's Facebook permissions, logs out of Facebook and shows a message chosen by the
 * status in the error body. Any other code or a network failure shows a generic error, and every
 * path hides the progress indicator.
 */
package pl.galvafen.app.start_section.login;

import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

import app.model.ApiResponse;
import pl.galvafen.app.start_section.b.TokenResponse;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

class RegisterCallback implements Callback<TokenResponse> {


    final LoginPresenter2 presenter;

    RegisterCallback(LoginPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure( Call<TokenResponse> call,  Throwable t) {
        Log.e("FacebookRegister", "Api failure");
        presenter.view.makeToast(presenter.view.getContext().getString(R.string.abc_searchview_description_submit));
        presenter.view.hideProgress();
        t.printStackTrace();
    }

    @Override
    public void onResponse( Call<TokenResponse> call,  Response<TokenResponse> response) {
        String errorMessage = "";


        if (response.code() == 200) {
            TokenResponse tokenResponse = response.body();
            // Saving the token through SessionManager means LoginActivity.onCreate finds it
            // non-empty on the next start.
            SessionManager.getInstance(presenter.view.getContext()).setUserToken(tokenResponse.getToken(), presenter.view.getContext());
            presenter.proceedWithoutFacebook();
        } else if (response.code() == 418) {
            // Registration was refused: revoke the Facebook permissions, log out and show the reason from the error body
            GraphRequest request = new GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    "/me/permissions/",
                    null,
                    HttpMethod.DELETE,
                    graphResponse -> LoginManager.getInstance().logOut()
            );
            // executeAsync returns at once, so the message below can appear before the revoke
            // finishes; logout runs only when the Graph response comes back.
            request.executeAsync();

            try {
                ApiResponse apiResponse = new Gson().fromJson(response.errorBody().string(), ApiResponse.class);
                // Only statuses "1" and "2" have messages; any other status shows nothing, though
                // hideProgress still runs at the end.
                switch (apiResponse.getStatus()) {
                    case "1":
                        errorMessage = presenter.view.getContext().getString(R.string.register_password_btn);
                        presenter.view.makeToast(errorMessage);
                        break;
                    case "2":
                        errorMessage = presenter.view.getContext().getString(R.string.light);
                        presenter.view.makeToast(errorMessage);
                        break;
                }

            } catch (IOException e) {
                // Reading the error body can throw IOException; the generic error message is shown
                // instead.
                e.printStackTrace();
                errorMessage = presenter.view.getContext().getString(R.string.abc_searchview_description_submit);
                presenter.view.makeToast(errorMessage);
            }


        } else {
            errorMessage = presenter.view.getContext().getString(R.string.abc_searchview_description_submit);
            presenter.view.makeToast(errorMessage);
        }
        // Runs after every branch, including the 200 path once proceedWithoutFacebook has been
        // called.
        presenter.view.hideProgress();
    }
}
