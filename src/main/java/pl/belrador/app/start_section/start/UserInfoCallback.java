package pl.belrador.app.start_section.start;

import android.util.Log;

import j.Call;
import j.Callback;
import j.Response;

import pl.belrador.app.start_section.model2.UserInfo;
import pl.belrador.app.utils.UserSessionStore;

/**
 * Sets the login state from the stored-token check and then retries navigation.
 */
class UserInfoCallback implements Callback<UserInfo> {
    final StartPresenter presenter;

    UserInfoCallback(StartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<UserInfo> call, Throwable t) {
        Log.e("UserInfo", "Api failure" + t.toString());
        t.printStackTrace();
        // A failure counts as logged out: state 2 routes to login, and the stored token and id are
        // cleared.
        presenter.loginState = 2;
        presenter.view.openNextScreen();

        Log.e("UserInfo", "response failure");
        UserSessionStore.getInstance(presenter.view.getContext()).saveUserToken("", presenter.view.getContext());
        UserSessionStore.getInstance(presenter.view.getContext()).saveUserId("", presenter.view.getContext());
    }

    @Override
    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
        UserInfo body = response.a();
        if (response.b() == 200 && body != null) {
            // Inside a transaction, replaces any cached user with the fresh one so only one is
            // stored.
            presenter.realm.a();
            presenter.realm.b(UserInfo.class).a().p();
            presenter.realm.b(body);
            presenter.realm.d();
            presenter.loginState = 0;
        } else {
            Log.e("UserInfo", "response failure");
            // A non-200 reply or an empty body clears the cached user and session, like a failure.
            presenter.realm.a();
            presenter.realm.b(UserInfo.class).a().p();
            presenter.realm.d();
            UserSessionStore.getInstance(presenter.view.getContext()).saveUserToken("", presenter.view.getContext());
            UserSessionStore.getInstance(presenter.view.getContext()).saveUserId("", presenter.view.getContext());
            presenter.loginState = 2;
        }
        // Navigation is still gated by the loading and version flags.
        presenter.view.openNextScreen();
    }
}
