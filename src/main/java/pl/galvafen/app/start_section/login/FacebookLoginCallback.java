/*
 * Receives the Facebook login button's result for LoginActivity: a success passes the access token
 * string to the activity's presenter, a cancel does nothing, and an error is only logged.
 */
package pl.galvafen.app.start_section.login;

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
        activity.presenter.loginWithFacebook(loginResult.getAccessToken().getToken());
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError( FacebookException error) {
        Log.e("Facebook", error.toString() + "|" + error.getMessage());
    }
}
