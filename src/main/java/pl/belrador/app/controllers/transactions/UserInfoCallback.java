/*
 * Handles the user-info response. A 200 with a body replaces all cached UserInfo rows in Realm
 * with the received one and shows its points. Any other response deletes the cached rows and
 * overwrites the stored token and user id with empty strings. Each branch opens its own Realm
 * instance and closes it after committing.
 */
package pl.belrador.app.controllers.transactions;

import android.util.Log;

import java.io.IOException;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.belrador.app.start_section.model2.UserInfo;
import pl.belrador.app.utils.UserSessionStore;

class UserInfoCallback implements Callback<UserInfo> {

    final TransactionsPresenter presenter;
    final TransactionsView view;

    UserInfoCallback(TransactionsPresenter presenter, TransactionsView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
        UserInfo userInfo = response.body();
        if (response.code() == 200 && userInfo != null) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Delete and copy happen in one transaction, so after commit the table holds the
            // received record in place of the old rows.
            realm.where(UserInfo.class).findAll().deleteAllFromRealm();
            realm.copyToRealm(userInfo);
            realm.commitTransaction();
            realm.close();
            // copyToRealm stores a managed copy, and userInfo stays the unmanaged response object,
            // so it is still readable after the Realm is closed.
            view.showUserInfo(userInfo.getPoints().toString());
        } else {
            Log.e("UserInfo","response failure");
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.where(UserInfo.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();
            realm.close();
            // The stored values are overwritten with empty strings only after the Realm
            // transaction commits.
            UserSessionStore.getInstance(view.getContext()).saveUserToken("", view.getContext());
            UserSessionStore.getInstance(view.getContext()).saveUserId("", view.getContext());
        }
    }

    @Override
    public void onFailure(Call<UserInfo> call, Throwable t) {
        Log.e("UserInfo","Api failure"+t.toString());
        t.printStackTrace();
        Log.e("UserInfo","response failure");
        // Unlike the non-200 path, a failure other than a network error clears token and id but
        // leaves the cached UserInfo in Realm.
        if (!(t instanceof IOException)) {
            // Retrofit reports network problems as IOException; those leave the token and id in
            // place.
            UserSessionStore.getInstance(view.getContext()).saveUserToken("", view.getContext());
            UserSessionStore.getInstance(view.getContext()).saveUserId("", view.getContext());
        }
    }
}
