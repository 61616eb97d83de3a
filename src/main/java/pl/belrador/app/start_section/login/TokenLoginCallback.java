/*
 * Handles the reply to the user-info request made with the stored token. A 200 with a body
 * replaces any cached UserInfo in Realm with the new one and opens the main screen. Any other
 * reply clears the cache, blanks the stored token and user id, and shows the login form. A network
 * failure only shows the form and keeps stored data.
 */
package pl.belrador.app.start_section.login;

import android.util.Log;

import io.realm.Realm;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.start_section.model2.UserInfo;
import pl.belrador.app.utils.UserSessionStore;

class TokenLoginCallback implements Callback<UserInfo> {

    final LoginPresenterImpl presenter;

    TokenLoginCallback(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
        UserInfo info = response.body();
        if (response.code() == 200 && info != null) {
            final Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Deleting and then copying inside one transaction replaces earlier cached users with
            // this reply's user.
            realm.where(UserInfo.class).findAll().deleteAllFromRealm();
            realm.copyToRealm(info);
            realm.commitTransaction();
            realm.close();
            presenter.view.navigateTo(MainActivity.class);
        } else {
            Log.e("UserInfo", "response failure");
            final Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.where(UserInfo.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();
            realm.close();
            // With blank values, LoginActivity shows the form on its next start instead of
            // retrying the session.
            UserSessionStore.getInstance(presenter.view.getContext()).saveUserToken("", presenter.view.getContext());
            UserSessionStore.getInstance(presenter.view.getContext()).saveUserId("", presenter.view.getContext());
            presenter.view.showLoginForm();
        }
    }

    @Override
    public void onFailure(Call<UserInfo> call, Throwable t) {
        Log.e("UserInfo", "Api failure" + t.toString());
        t.printStackTrace();
        Log.e("UserInfo", "response failure");
        presenter.view.showLoginForm();
    }

}
