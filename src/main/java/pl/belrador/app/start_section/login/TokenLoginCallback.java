package pl.belrador.app.start_section.login;

import android.util.Log;

import io.realm.Realm;

import j.J;
import j.b_2;
import j.d_2;

import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.start_section.model2.UserInfo;
import pl.belrador.app.utils.UserSessionStore;

/**
 * Handles the server's answer to the stored-token check.
 */
class TokenLoginCallback implements d_2<UserInfo> {

    final LoginPresenterImpl presenter;

    TokenLoginCallback(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(b_2<UserInfo> call, J<UserInfo> response) {
        UserInfo info = response.a();
        // Only a 200 with a body counts as success; anything else is treated as an invalid
        // session.
        if (response.b() == 200 && info != null) {
            final Realm realm = Realm.l();
            // Replaces all stored UserInfo rows with the fresh one in one transaction, so only one
            // remains.
            realm.a();
            realm.b(UserInfo.class).a().p();
            realm.b(info);
            realm.d();
            realm.close();
            presenter.view.navigateTo(MainActivity.class);
        } else {
            Log.e("UserInfo", "response failure");
            final Realm realm = Realm.l();
            // Drops cached user info so no stale profile outlives the rejected token.
            realm.a();
            realm.b(UserInfo.class).a().p();
            realm.d();
            realm.close();
            // Clearing the token to an empty string makes the next start show the form instead of
            // re-checking.
            UserSessionStore.getInstance(presenter.view.getContext()).saveUserToken("", presenter.view.getContext());
            UserSessionStore.getInstance(presenter.view.getContext()).saveUserId("", presenter.view.getContext());
            presenter.view.showLoginForm();
        }
    }

    @Override
    public void onFailure(b_2<UserInfo> call, Throwable t) {
        Log.e("UserInfo", "Api failure" + t.toString());
        t.printStackTrace();
        Log.e("UserInfo", "response failure");
        UserSessionStore.getInstance(presenter.view.getContext()).saveUserToken("", presenter.view.getContext());
        UserSessionStore.getInstance(presenter.view.getContext()).saveUserId("", presenter.view.getContext());
        presenter.view.showLoginForm();
    }

}
