/*
 * Receives the user record requested for a saved token and sets loginState for navigateNext. The
 * state is 0 when response.b() is 200 and a user is present, and 2 otherwise. On success the user
 * is passed to the shared realm. On any other reply, the User realm steps run without a new user,
 * and the saved token and user id are set to empty strings, so the next start finds no token.
 * Every path, including failure, ends in navigateNext.
 */
package pl.galvafen.app.start_section.start;

import android.util.Log;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.galvafen.app.start_section.a.User;
import pl.galvafen.app.utils.SessionManager;

class UserInfoCallback implements Callback<User> {
    final StartPresenter presenter;

    UserInfoCallback(StartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<User> call, Throwable t) {
        Log.e("UserInfo", "Api failure" + t.toString());
        t.printStackTrace();
        // State 2 sends the user to login; unless it is a network error the saved token and id
        // are cleared so the next start does not retry them.
        presenter.loginState = 2;
        // navigateNext reads loginState, asyncDone, tagsLoaded and the setup flag, so calling it
        // before the token is cleared does not change where it goes.
        presenter.view.navigateNext();
        Log.e("UserInfo", "response failure");
        if (!(t instanceof IOException)) {
            SessionManager.getInstance(presenter.view.getContext()).setUserToken("", presenter.view.getContext());
            SessionManager.getInstance(presenter.view.getContext()).setUserId("", presenter.view.getContext());
        }
    }

    @Override
    public void onResponse(Call<User> call, Response<User> response) {
        User user = response.a();
        // Both conditions are needed. For example, 200 with a null user goes to the else branch
        // and state 2.
        if (response.b() == 200 && user != null) {
            presenter.realm.a();
            presenter.realm.b(User.class).a().p();
            presenter.realm.b(user);
            presenter.realm.d();
            // State 0 leads navigateNext to MainActivity, or to SettingsActivity when setup is
            // done.
            presenter.loginState = 0;
        } else {
            Log.e("UserInfo", "response failure");
            presenter.realm.a();
            presenter.realm.b(User.class).a().p();
            presenter.realm.d();
            SessionManager.getInstance(presenter.view.getContext()).setUserToken("", presenter.view.getContext());
            SessionManager.getInstance(presenter.view.getContext()).setUserId("", presenter.view.getContext());
            // State 2 leads navigateNext to LoginActivity unless setup is done.
            presenter.loginState = 2;
        }
        presenter.view.navigateNext();
    }
}
