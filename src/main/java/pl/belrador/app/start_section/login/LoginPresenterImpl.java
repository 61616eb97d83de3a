package pl.belrador.app.start_section.login;

import android.os.Bundle;

import c.d.b.p;
import c.d.b.x;

import pl.belrador.app.start_section.model.AccessToken;
import com.facebook.GraphRequest;

import app.api2.ApiClient;
import app.api2.ApiService;

import pl.belrador.app.utils.UserSessionStore;

/**
 * Builds JSON requests for the login API and passes the view to the callbacks that finish each
 * flow.
 */
public class LoginPresenterImpl implements LoginPresenter {

    LoginView view;

    public LoginPresenterImpl(LoginView loginView) {
        view = loginView;
    }

    @Override
    public void verifyToken() {
        ApiService apiService = ApiClient.createService(ApiService.class);
        x jsonObject = new x();
        jsonObject.a(
                "token",
                new p().b(UserSessionStore.getInstance(view.getContext()).getUserToken(view.getContext()))
        );
        apiService.fetchUserInfo(jsonObject).a(new TokenLoginCallback(this));
    }

    @Override
    public void registerWithFacebook(String accessToken) {
        // The API call is made only after Facebook returns the profile fields requested below.
        GraphRequest request = GraphRequest.a(
                AccessToken.p(),
                (object, response) -> {
                    ApiService apiService = ApiClient.createService(ApiService.class);
                    x jsonObject = new x();
                    // optString yields an empty string for any field Facebook omits, such as email
                    // without that permission.
                    jsonObject.a("email", new p().b(object.optString("email")));
                    jsonObject.a("name", new p().b(object.optString("first_name")));
                    jsonObject.a("surname", new p().b(object.optString("last_name")));
                    jsonObject.a("phone", new p().b(""));
                    jsonObject.a("date_of_birth", new p().b(object.optString("birthday")));
                    jsonObject.a("facebook_id", new p().b(object.optString("id")));
                    jsonObject.a("uuid", new p().b(UserSessionStore.getInstance(view.getContext()).getAndroidId()));
                    apiService.registerWithFacebook(jsonObject).a(new FacebookRegisterCallback(this));
                }
        );
        Bundle parameters = new Bundle();
        // Only these fields are requested, matching those read in the callback.
        parameters.putString("fields", "id,last_name,first_name,email,birthday");
        request.a(parameters);
        request.c();
    }

    @Override
    public void login(String email , String password , boolean remember) {
        ApiService apiService = ApiClient . createService ( ApiService.class );
        x jsonObject = new x ( );
        jsonObject . a( "email" , new p ( ).b( email ) );
        jsonObject . a( "password" , new p ( ).b( password ) );
        apiService.loginWithEmail ( jsonObject ).a ( new EmailLoginCallback ( this ) );
    }

}
