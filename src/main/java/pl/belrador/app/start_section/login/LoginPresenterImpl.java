/*
 * Builds JSON request bodies for the backend and queues them through Retrofit, leaving each reply
 * to a dedicated callback class that reads the view field. Email login and Facebook registration
 * both end, on success, in verifyToken. The reply to verifyToken decides between navigating to the
 * main screen and showing the login form. Facebook registration first fetches the user's profile
 * from the Graph API, then sends it together with a device id.
 */
package pl.belrador.app.start_section.login;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import app.api2.ApiClient;
import app.api2.ApiService;

import pl.belrador.app.utils.UserSessionStore;

public class LoginPresenterImpl implements LoginPresenter {

    /**
     * Read directly by the callback classes for context, messages, progress and navigation.
     */
    LoginView view;

    public LoginPresenterImpl(LoginView loginView) {
        view = loginView;
    }

    @Override
    public void verifyToken() {
        ApiService apiService = ApiClient.createService(ApiService.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.add(
                "token",
                new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getUserToken(view.getContext()))
        );
        apiService.fetchUserInfo(jsonObject).enqueue(new TokenLoginCallback(this));
    }

    @Override
    public void registerWithFacebook(String accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(),
                (object, response) -> {
                    ApiService apiService = ApiClient.createService(ApiService.class);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.add("email", new Gson().toJsonTree(object.optString("email")));
                    jsonObject.add("name", new Gson().toJsonTree(object.optString("first_name")));
                    jsonObject.add("surname", new Gson().toJsonTree(object.optString("last_name")));
                    jsonObject.add("phone", new Gson().toJsonTree(""));
                    jsonObject.add("date_of_birth", new Gson().toJsonTree(object.optString("birthday")));
                    jsonObject.add("facebook_id", new Gson().toJsonTree(object.optString("id")));
                    jsonObject.add("uuid", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getAndroidId()));
                    apiService.registerWithFacebook(jsonObject).enqueue(new FacebookRegisterCallback(this));
                }
        );
        Bundle parameters = new Bundle();
        // Limits the returned profile to the fields read in the callback above.
        parameters.putString("fields", "id,last_name,first_name,email,birthday");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void login(String email , String password , boolean remember) {
        ApiService apiService = ApiClient . createService ( ApiService.class );
        JsonObject jsonObject = new JsonObject ( );
        jsonObject . add( "email" , new Gson ( ).toJsonTree( email ) );
        jsonObject . add( "password" , new Gson ( ).toJsonTree( password ) );
        apiService.loginWithEmail ( jsonObject ).enqueue ( new EmailLoginCallback ( this ) );
    }

    @Override
    public void detachView() {
    }

}
