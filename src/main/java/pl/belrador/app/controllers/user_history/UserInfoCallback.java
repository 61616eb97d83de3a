/*
 * Handles the user info response for the history screen. A valid body replaces the UserInfo stored
 * in Realm, and its points are shown in the view. A rejected response wipes the stored UserInfo.
 * In that case, and also on a failure that is not an IOException, the session token and user id
 * are reset to empty strings.
 */
package pl.belrador.app.controllers.user_history;

import android.util.Log;

import java.io.IOException;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.belrador.app.start_section.model2.UserInfo;
import pl.belrador.app.utils.UserSessionStore;

/**
 * Handles the user info fetch. Any failure other than a network error clears the stored token and user id.
 */
class UserInfoCallback implements Callback<UserInfo> {

    final HistoryPresenter presenter;
    final HistoryView view;

    UserInfoCallback(HistoryPresenter presenter, HistoryView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<UserInfo> call, Throwable t) {
        //Handle failure
        Log.e("UserInfo", "Api failure" + t.toString());
        t.printStackTrace();
        Log.e("UserInfo", "response failure");

        // An IOException is a transport error, so it is only logged and the saved session is kept.
        if (!(t instanceof IOException)) {
            UserSessionStore.getInstance(view.getContext()).saveUserToken(
                    "",
                    view.getContext());

            UserSessionStore.getInstance(view.getContext()).saveUserId(
                    "",
                    view.getContext());
        }
    }

    @Override
    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
        UserInfo itemList = response.body();

        if (response.code() == 200 && itemList != null) {
            // All UserInfo rows are deleted and the new one is copied in a single transaction,
            // which leaves exactly one stored record. The Realm instance is closed right after the
            // commit.
            Realm realm = Realm.getDefaultInstance();

            realm.beginTransaction();
            realm.where(UserInfo.class).findAll().deleteAllFromRealm();

            realm.copyToRealm(itemList);

            realm.commitTransaction();
            realm.close();

            view.setUserPoints(itemList.getPoints().toString());

        } else {
            //Handle failure
            Log.e("UserInfo", "response failure");

            //Clear any user info left in the database
            Realm realm = Realm.getDefaultInstance();

            // A non-200 status or a null body removes every stored UserInfo before the session
            // fields are blanked.
            realm.beginTransaction();
            realm.where(UserInfo.class).findAll().deleteAllFromRealm();

            realm.commitTransaction();
            realm.close();

            UserSessionStore.getInstance(view.getContext()).saveUserToken(
                    "",
                    view.getContext());

            UserSessionStore.getInstance(view.getContext()).saveUserId(
                    "",
                    view.getContext());
        }
    }
}
