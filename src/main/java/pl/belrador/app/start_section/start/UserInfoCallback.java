/*
 * Checks a stored token by fetching user info. Success stores it and sets login state 0, while a
 * rejected reply or a failure sets 2. Each path asks the activity to route.
 */
package pl.belrador.app.start_section.start;

import android.util.Log;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.belrador.app.start_section.model2.UserInfo;
import pl.belrador.app.utils.UserSessionStore;

class UserInfoCallback implements Callback<UserInfo> {
    final StartPresenter presenter;

    UserInfoCallback(StartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<UserInfo> call, Throwable t) {
        Log.e("UserInfo", "Api failure" + t.toString());
        t.printStackTrace();
        // A failure counts as logged out: state 2 routes to login, and unless it is a network
        // error the stored token and id are cleared.
        presenter.loginState = 2;
        presenter.view.openNextScreen();

        Log.e("UserInfo", "response failure");
        // Network errors keep the token and id, so a later launch checks them again.
        if (!(t instanceof IOException)) {
            UserSessionStore.getInstance(presenter.view.getContext()).saveUserToken("", presenter.view.getContext());
            UserSessionStore.getInstance(presenter.view.getContext()).saveUserId("", presenter.view.getContext());
        }
    }

    @Override
    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
        UserInfo body = response.body();
        // Only HTTP 200 with a body counts as valid, and the previous UserInfo rows are replaced
        // in one transaction.
        if (response.code() == 200 && body != null) {
            presenter.realm.beginTransaction();
            presenter.realm.where(UserInfo.class).findAll().deleteAllFromRealm();
            presenter.realm.copyToRealm(body);
            presenter.realm.commitTransaction();
            presenter.loginState = 0;
        } else {
            Log.e("UserInfo", "response failure");
            // Any other reply clears the stored user info, token and id, so the next launch finds
            // no token and takes state 0.
            presenter.realm.beginTransaction();
            presenter.realm.where(UserInfo.class).findAll().deleteAllFromRealm();
            presenter.realm.commitTransaction();
            UserSessionStore.getInstance(presenter.view.getContext()).saveUserToken("", presenter.view.getContext());
            UserSessionStore.getInstance(presenter.view.getContext()).saveUserId("", presenter.view.getContext());
            presenter.loginState = 2;
        }
        // openNextScreen routes only if dataLoaded and the version flag are already set. Otherwise
        // the later InitTask or tags call reads this state.
        presenter.view.openNextScreen();
    }
}
