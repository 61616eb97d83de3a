/*
 * Handles the fetchUserInfo result. A 200 response with a body replaces the cached UserInfo in the
 * presenter's Realm and refreshes points and discount on the view; any other response wipes that
 * cache and blanks the stored token and user id.
 */
package pl.belrador.app.activities.main;

import android.util.Log;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import pl.belrador.app.start_section.model2.UserInfo;
import pl.belrador.app.utils.UserSessionStore;

class UserInfoCallback implements Callback<UserInfo> {
    final MainPresenter presenter;

    UserInfoCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<UserInfo> call, Throwable t) {
        // On a failure other than a network error only the stored token and id are blanked; the
        // cached UserInfo stays in Realm.
        Log.e("UserInfo", "Api failure" + t.toString());
        t.printStackTrace();
        Log.e("UserInfo", "response failure");
        // IOException covers network failures such as a timeout or no connection, which leave the
        // session in place; any other throwable blanks it.
        if (!(t instanceof IOException)) {
            UserSessionStore.getInstance(presenter.view.getContext()).saveUserToken("", presenter.view.getContext());
            UserSessionStore.getInstance(presenter.view.getContext()).saveUserId("", presenter.view.getContext());
        }
    }

    @Override
    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
        UserInfo user = response.body();

        // e.g. a 401, or a 200 with an empty body, takes the else branch and ends the session.
        if (response.code() == 200 && user != null) {
            presenter.realm.beginTransaction();
            // Delete then copy in one transaction leaves exactly one UserInfo row, the one
            // bindUserInfo reads with findFirst.
            presenter.realm.where(UserInfo.class).findAll().deleteAllFromRealm();
            presenter.realm.copyToRealm(user);
            presenter.realm.commitTransaction();

            // Only points and discount reach the view here; name, EAN and discount text update
            // when bindUserInfo runs again.
            presenter.view.setPoints(user.getPoints());
            if (!user.getDiscount().equals(0)) {
                presenter.view.showDiscount(user.getDiscount());
            } else {
                presenter.view.showNoDiscount();
            }
        } else {
            Log.e("UserInfo", "response failure");
            // Unlike onFailure, this path also deletes the cached UserInfo.
            presenter.realm.beginTransaction();
            presenter.realm.where(UserInfo.class).findAll().deleteAllFromRealm();
            presenter.realm.commitTransaction();

            UserSessionStore.getInstance(presenter.view.getContext()).saveUserToken("", presenter.view.getContext());
            UserSessionStore.getInstance(presenter.view.getContext()).saveUserId("", presenter.view.getContext());
        }
    }
}
