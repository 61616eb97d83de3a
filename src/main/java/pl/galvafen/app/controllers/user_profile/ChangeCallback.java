/*
 * Handles the outcome of a call made for ChangeController. On failure it logs, shows a long toast
 * and prints the stack trace. In onResponse, when response.b() equals 200 it toasts and asks
 * MainActivity to go to its root controller. When it equals 418 it parses the body into an
 * ApiResponse and toasts only for status "1". Any other value gets a generic toast. Both methods
 * end by hiding the controller's progress bar.
 */
package pl.galvafen.app.controllers.user_profile;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import c.d.b.p;

import app.model.ApiResponse;

import j.J;
import j.b_2;
import j.d_2;

import java.io.IOException;

import pl.galvafen.app.activities.main.MainActivity;
import pl.belrador.app.R;

class ChangeCallback implements d_2<ApiResponse> {
    final ChangeController controller;
    final View view;

    /**
     * The controller supplies the toast helper, the progress bar and the activity; the view is
     * used only to get a Context for string lookups.
     */
    ChangeCallback(final ChangeController reference, View view) {
        this.controller = reference;
        this.view = view;
    }

    @Override
    public void onFailure(b_2<ApiResponse> call, Throwable t) {
        Log.e("Login", "Api failure");
        Toast.makeText(view.getContext(), view.getContext().getString(R.string.abc_searchview_description_submit), Toast.LENGTH_LONG).show();
        t.printStackTrace();
        // The bar is hidden here as well as at the end of onResponse, so it goes away whichever of
        // the two methods runs.
        controller.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(b_2<ApiResponse> call, J<ApiResponse> response) {
        if(response.b() == 200) {
            controller.makeToast(view.getContext().getString(R.string.camera_error_low_storage));
            ((MainActivity) controller.getActivity()).goToRootController();
        } else if (response.b() == 418) {
            try {
                // The body is read once as a string and parsed with new p().a into ApiResponse. A
                // status other than "1" falls through the switch with no toast, and a null status
                // makes the String switch throw NullPointerException.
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
