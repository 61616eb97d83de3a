/*
 * Handles the outcome of a call made for DeleteController; the failure, 418 and other-value paths
 * match ChangeCallback. When response.b() equals 200 it toasts, opens a realm and, between
 * realm.a() and realm.d(), looks up the stored User. For that User it revokes Facebook permissions
 * when needed, blanks the session token and id, and cleans the User data. It then closes the realm
 * and starts MainActivity. Both methods end by hiding the controller's progress bar.
 */
package pl.galvafen.app.controllers.user_profile;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import c.d.b.p;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;

import app.model.ApiResponse;

import io.realm.Realm;

import j.J;
import j.b_2;
import j.d_2;

import java.io.IOException;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.start_section.a.User;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

class DeleteCallback implements d_2<ApiResponse> {
    final DeleteController controller;
    final View view;

    DeleteCallback(final DeleteController reference, View view) {
        this.controller = reference;
        this.view = view;
    }

    @Override
    public void onFailure(b_2<ApiResponse> call, Throwable t) {
        Log.e("Login", "Api failure");
        Toast.makeText(view.getContext(), view.getContext().getString(R.string.abc_searchview_description_submit), Toast.LENGTH_LONG).show();
        t.printStackTrace();
        controller.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(b_2<ApiResponse> call, J<ApiResponse> response) {
        if(response.b() == 200) {
            controller.makeToast(view.getContext().getString(R.string.db_update_downloading_pictures));

            // This realm belongs to this method alone, unlike ProfileController's, and is closed
            // right after realm.d() below.
            Realm realm = Realm.l();

            realm.a();
            User user = realm.b(User.class).b();

            // With no stored User the session and Facebook steps are skipped, but the realm is
            // still closed and MainActivity is still started.
            if(user != null) {

                // The DELETE to /me/permissions/ is sent only when getFbUser() is 1 and
                // AccessToken.p() is non-null; its callback runs LoginManager.a().b() once the
                // Graph response arrives.
                if(user.getFbUser() == 1 && AccessToken.p() != null) {
                    GraphRequest delPermRequest = new GraphRequest(AccessToken.p(), "/me/permissions/", null, HttpMethod.DELETE,
                            graphResponse -> LoginManager.a().b());
                    delPermRequest.c();
                }

                // Token and id are set to empty strings rather than removed;
                // ProfileOptionsController treats an empty token as having no session.
                SessionManager.getInstance(controller.getActivity()).setUserToken("", controller.getActivity());
                SessionManager.getInstance(controller.getActivity()).setUserId("", controller.getActivity());

                //Clean realm db
                realm.b(User.class).a().p();
            }
            realm.d();
            // The realm is closed before MainActivity is started, so this callback does not leave
            // it open.
            realm.close();

            Intent intent = new Intent(controller.getApplicationContext(), MainActivity.class);
            controller.startActivity(intent);
        } else if (response.b() == 418) {
            try {
                switch (new p().a(response.c().string(), ApiResponse.class).getStatus()) {
                    case "1":
                        controller.makeToast(view.getContext().getString(R.string.register_name));
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
                controller.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
            }
        } else {
            controller.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
        }
        controller.progressBar.setVisibility(View.GONE);
    }
}
