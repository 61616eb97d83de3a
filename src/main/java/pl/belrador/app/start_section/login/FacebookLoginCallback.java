/*
 * Receives the result of the Facebook login button registered in LoginActivity. On success it
 * passes the granted access token string to the activity's presenter for backend registration.
 * Cancelling is ignored and errors are only logged.
 */
package pl.belrador.app.start_section.login;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    final LoginActivity activity;

    FacebookLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        Log.e("FACEBOOK", "Login success");
        activity.presenter.registerWithFacebook(loginResult.getAccessToken().getToken());
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        Log.e("Facebook", error.toString() + "|" + error.getMessage());
    }


}
