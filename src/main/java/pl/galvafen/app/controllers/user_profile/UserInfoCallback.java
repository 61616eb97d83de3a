/*
 * Applies the result of getUserInfo for ProfileController. When response.b() equals 200 and
 * response.a() is non-null, it rewrites the User data in the controller's realm from the reply and
 * updates the points and discount views. Any other response cleans the User data and blanks the
 * session token and id. A failure blanks the session only when the Throwable is not an
 * IOException.
 */
package pl.galvafen.app.controllers.user_profile;

import android.util.Log;

import java.io.IOException;

import j.J;
import j.b_2;
import j.d_2;

import pl.galvafen.app.start_section.a.User;
import pl.galvafen.app.utils.SessionManager;

class UserInfoCallback implements d_2<User> {
    final ProfileController controller;

    UserInfoCallback(final ProfileController reference) {
        this.controller = reference;
    }

    @Override
    public void onFailure(b_2<User> call, Throwable t) {
        Log.e("UserInfo", "Api failure" + t.toString());
        t.printStackTrace();

        Log.e("UserInfo", "response failure");
        // A failure other than a network error clears the session but keeps the stored user,
        // unlike the error-response branch below.
        if (!(t instanceof IOException)) {
            SessionManager.getInstance(controller.getActivity()).setUserToken("", controller.getActivity());
            SessionManager.getInstance(controller.getActivity()).setUserId("", controller.getActivity());
        }
    }

    @Override
    public void onResponse(b_2<User> call, J<User> response) {

        User userInfo = response.a();

        //200 got new data from api
        if(response.b() == 200 && userInfo != null) {
            controller.realm.a();
            controller.realm.b(User.class).a().p();
            controller.realm.b(userInfo);
            controller.realm.d();


            // Only points and discount are refreshed from the reply; the name, register date and
            // barcode keep what refreshProfile showed.
            controller.setPoints(userInfo.getPoints());

            // A null discount in the reply throws from equals; 0 hides the discount container.
            if (!userInfo.getDiscount().equals(0)) {
                controller.showDiscount(userInfo.getDiscount());
            } else {
                controller.hideDiscount();
            }

        } else {
            //Error received: clear the stored user and the session
            Log.e("UserInfo", "response failure");
            controller.realm.a();
            controller.realm.b(User.class).a().p();
            controller.realm.d();

            // The blanked token is what the next fetchUserInfo sends, and ProfileOptionsController
            // reads it as having no session.
            SessionManager.getInstance(controller.getActivity()).setUserToken("", controller.getActivity());
            SessionManager.getInstance(controller.getActivity()).setUserId("", controller.getActivity());
        }
    }
}
