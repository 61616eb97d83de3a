/*
 * Handles the user-info reply. A 200 reply with a user is passed to a Realm instance and its
 * points are shown on the view. Any other reply runs the same Realm steps without the user and
 * blanks the session token and user id.
 */
package pl.galvafen.app.controllers.transactions;

import android.util.Log;

import java.io.IOException;

import io.realm.Realm;

import j.Call;
import j.Callback;
import j.Response;

import pl.galvafen.app.start_section.a.User;
import pl.galvafen.app.utils.SessionManager;

class UserInfoCallback implements Callback<User> {

    final TransactionsPresenter presenter;
    final TransactionsView view;

    UserInfoCallback(TransactionsPresenter presenter, TransactionsView view){
        this.presenter = presenter;
        this.view = view;

    }

    @Override
    public void onFailure(Call<User> call, Throwable t) {
        Log.e("UserInfo", "Api failure"+t.toString());
        t.printStackTrace();
        Log.e("UserInfo", "response failure");

        // Connectivity failures keep the session; other failures clear the stored token and user id.
        if (!(t instanceof IOException)) {
            SessionManager.getInstance(view.getContext()).setUserToken("", view.getContext());
            SessionManager.getInstance(view.getContext()).setUserId("",view.getContext());
        }

    }

    @Override
    public void onResponse(Call<User> call, Response<User> response) {
        User user = response.a();
        // Success needs both the 200 check and a non-null body; an empty body falls through to the
        // clearing branch.
        if(response.b() == 200 && user != null){

            // Both branches open Realm, run the same User-class call chain and close the instance;
            // only this branch also passes the received user to it.
            Realm realm = Realm.l();
            realm.a();
            realm.b(User.class).a().p();
            realm.b(user);
            realm.d();
            realm.close();
            view.showUserId(user.getPoints().toString());
        }
        else{
            Log.e("UserInfo", "response failure");

            Realm realm = Realm.l();
            realm.a();
            realm.b(User.class).a().p();
            realm.d();
            realm.close();

            // Unlike onFailure, every unsuccessful response clears the session, whatever its
            // cause.
            SessionManager.getInstance(view.getContext()).setUserToken("", view.getContext());
            SessionManager.getInstance(view.getContext()).setUserId("",view.getContext());

        }

    }
}
