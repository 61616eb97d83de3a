/*
 * Handles the answer to the user-info request: on success it replaces the locally stored User in
 * Realm and shows its points, and otherwise it ends the local session.
 */
package pl.galvafen.app.controllers.user_history;

import android.util.Log;

import java.io.IOException;

import io.realm.Realm;
import io.realm.RealmResults;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.galvafen.app.start_section.a.User;
import pl.galvafen.app.utils.SessionManager;

class UserInfoCallback implements Callback<User> {

    final HistoryView view;
    final HistoryPresenter presenter;

    UserInfoCallback(HistoryPresenter presenter, HistoryView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<User> call, Throwable t) {
        Log.e("UserInfo", "Api failure" + t.toString());
        t.printStackTrace();

        Log.e("UserInfo", "response failure");
        // Blank token and id end the local session after a failure other than a network error;
        // the stored User is left in place here.
        if (!(t instanceof IOException)) {
            SessionManager.getInstance(view.getContext()).setUserToken("", view.getContext());
            SessionManager.getInstance(view.getContext()).setUserId("", view.getContext());
        }
    }

    @Override
    public void onResponse(Call<User> call, Response<User> response) {

        User user = response.body();

        // A missing body is treated as a failure even with status 200.
        if (response.code() == 200 && user != null) {

            Realm realm = Realm.getDefaultInstance();

            realm.beginTransaction();
            // Deleting every stored User before copying the new one, inside one transaction,
            // leaves exactly one User after the commit.
            final RealmResults<User> results = realm.where(User.class).findAll();
            results.deleteAllFromRealm();
            realm.copyToRealm(user);
            realm.commitTransaction();
            realm.close();

            // getPoints is dereferenced without a check, so a User with no points value throws
            // here.
            view.showUserPoints(user.getPoints().toString());

        } else {

            // Unlike onFailure, this path also deletes the stored User before blanking the token
            // and id.
            Log.e("UserInfo", "response failure");

            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            final RealmResults<User> results = realm.where(User.class).findAll();
            results.deleteAllFromRealm();
            realm.commitTransaction();
            // Each Realm instance is closed after its transaction because getDefaultInstance opens
            // a new reference on every call.
            realm.close();
            SessionManager.getInstance(view.getContext()).setUserToken("", view.getContext());
            SessionManager.getInstance(view.getContext()).setUserId("", view.getContext());
        }
    }
}
