/*
 * Handles the server's reply to a request to delete the account. On HTTP 200 it shows a
 * confirmation, then inside one Realm write transaction signs a Facebook user out, blanks the
 * saved token and user id and removes every stored UserInfo, and finally starts MainActivity. On
 * 418 it reads a status code from the error body, and any other code or a network failure shows a
 * generic message. Both callbacks end by hiding the controller's progress bar.
 */
package pl.belrador.app.controllers.user_profile;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;

import app.api.model.StatusResponse;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.start_section.model2.UserInfo;
import pl.belrador.app.utils.UserSessionStore;

import java.io.IOException;

class DeleteAccountCallback implements Callback<StatusResponse> {

    /**
     * Supplies the progress bar, makeToast, the activity context and navigation used by both
     * callbacks.
     */
    final DeleteController controller;
    /**
     * Used only for its context, to resolve string resources for the toasts.
     */
    final View view;

    DeleteAccountCallback(final DeleteController controller, final View view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        // Runs when no HTTP response arrived at all, so there is no status to inspect and only the
        // generic message is shown.
        Log.e("Login", "Api failure");
        Toast.makeText(view.getContext(), view.getContext().getString(R.string.api_teapot_response), Toast.LENGTH_LONG).show();
        t.printStackTrace();
        controller.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {

        StatusResponse statusResponse;

        if(response.code() == 200){
            controller.makeToast(view.getContext().getString(R.string.delete_account));

            // Realm allows deleteAllFromRealm only inside a write transaction, so the transaction
            // wraps both the read and the delete; it is committed and the instance closed before
            // leaving.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            final UserInfo info = realm.where(UserInfo.class).findFirst();
            if(info != null) {
                // Revoke the Facebook permissions and log out of Facebook
                if (info.getFbUser() == 1 && AccessToken.getCurrentAccessToken() != null) {
                    // The Graph request is asynchronous, so the Facebook logout may finish after
                    // MainActivity has already started.
                    new GraphRequest(
                            AccessToken.getCurrentAccessToken(),
                            "/me/permissions/",
                            null,
                            HttpMethod.DELETE,
                            graphResponse -> LoginManager.getInstance().logOut()
                    ).executeAsync();
                }

                // Empty strings replace the saved token and id so later requests carry no session.
                UserSessionStore.getInstance(controller.getActivity()).saveUserToken("", controller.getActivity());
                UserSessionStore.getInstance(controller.getActivity()).saveUserId("", controller.getActivity());
                // Removes every UserInfo row, not only the one read above.
                realm.where(UserInfo.class).findAll().deleteAllFromRealm();
            }
            realm.commitTransaction();
            realm.close();
            // Started after the commit so the next screen reads the emptied store.
            Intent intent = new Intent(controller.getApplicationContext(), MainActivity.class);
            controller.startActivity(intent);
        }
        else if (response.code() == 418) {
            try {
                final Gson gson = new Gson();
                // Retrofit leaves body() null for non-2xx codes, so the payload is read from
                // errorBody(). Only status "1" maps to a message; any other value shows nothing. A
                // missing status makes the switch throw, which lands in the catch below.
                statusResponse = gson.fromJson(response.errorBody().string(), StatusResponse.class);
                final String status = statusResponse.getStatus();
                switch (status) {
                    case "1":
                        controller.makeToast(view.getContext().getString(R.string.reset_password_mail_text_db_error));
                        break;
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                controller.makeToast(view.getContext().getString(R.string.api_teapot_response));
            }
        } else {
            controller.makeToast(view.getContext().getString(R.string.api_teapot_response));
        }
        controller.progressBar.setVisibility(View.GONE);
    }
}
