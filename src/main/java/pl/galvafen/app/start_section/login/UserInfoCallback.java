/*
 * Handles the reply to a request for the current User, made for LoginPresenter2. A 200 with a body
 * passes that user to Realm and opens MainActivity. Any other response also runs Realm calls, then
 * clears the stored token and user id and shows the login form. A network failure clears the token
 * and id and shows the form without touching Realm.
 */
package pl.galvafen.app.start_section.login;

import android.util.Log;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.start_section.a.User;
import pl.galvafen.app.utils.SessionManager;

class UserInfoCallback implements Callback<User> {

    final LoginPresenter2 presenter;

    UserInfoCallback(LoginPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure( Call<User> call,  Throwable t) {
        Log.e("UserInfo", "Api failure" + t.toString());
        t.printStackTrace();
        Log.e("UserInfo", "response failure");
        // With the token set to "", LoginActivity.onCreate shows the form next time instead of
        // retrying the session.
        SessionManager.getInstance(presenter.view.getContext()).setUserToken("", presenter.view.getContext());
        SessionManager.getInstance(presenter.view.getContext()).setUserId("", presenter.view.getContext());
        presenter.view.showLoginForm();
    }

    @Override
    public void onResponse( Call<User> call,  Response<User> response) {
        User user = response.body();
        if (response.code() == 200 && user != null) {
            // In both branches the Realm instance is closed right after its calls.
            Realm realm = Realm.l();
            realm.a();
            realm.b(User.class).a().p();
            realm.b(user);
            realm.d();
            realm.close();
            presenter.view.openActivity(MainActivity.class);
        } else {
            Log.e("UserInfo", "response failure");

            Realm realm = Realm.l();
            realm.a();
            realm.b(User.class).a().p();
            realm.d();
            realm.close();
            SessionManager.getInstance(presenter.view.getContext()).setUserToken("", presenter.view.getContext());
            SessionManager.getInstance(presenter.view.getContext()).setUserId("", presenter.view.getContext());
            presenter.view.showLoginForm();
        }

    }
}
