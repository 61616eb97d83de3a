/*
 * Handles the server's reply to a user-code change sent from the scanner screen. A 200 reply shows
 * a confirmation, puts the new code into the main activity's discount text and leaves the screen.
 * A 418 reply restarts the preview and shows a message chosen by the error body's status code. Any
 * other reply, and any network failure, shows the generic API error.
 */
package pl.belrador.app.controllers;

import android.widget.Toast;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.nested.transaction.BasicResponse;
import pl.belrador.app.utils.UserSessionStore;

class CardChangeCallback implements Callback<BasicResponse> {
    final ScannerController controller;
    final String userCode;

    /**
     * userCode is the code that was just submitted, kept so it can be shown once the server
     * confirms the change.
     */
    CardChangeCallback(ScannerController controller, String userCode) {
        this.controller = controller;
        this.userCode = userCode;
    }

    @Override
    public void onFailure(final Call<BasicResponse> call, final Throwable t) {
        Toast.makeText(controller.getActivity(), controller.getActivity().getString(R.string.api_teapot_response), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(final Call<BasicResponse> call, final Response<BasicResponse> response) {
        // Both checks must pass: a 200 for which handleHttpStatus returns false falls through to
        // the generic error branch.
        if (response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), controller.getApplicationContext())) {
            Toast.makeText(controller.getActivity(), "Zmieniono kod użytkownika!", Toast.LENGTH_LONG).show();
            ((MainActivity) controller.getActivity()).setDiscountText(userCode);
            controller.getActivity().onBackPressed();

        } else if (response.code() == 418) {
            // Continue scanning immediately
            controller.startPreview();

            // The 418 error body is parsed with Gson into a BasicResponse. Status codes other than
            // 1, 2 and 4 show no message, although the preview has already restarted.
            BasicResponse errorResponse = new com.google.gson.Gson().fromJson(response.errorBody().charStream(), BasicResponse.class);
            switch (errorResponse.getStatusCode()) {
                case 1:
                    Toast.makeText(controller.getActivity(), controller.getActivity().getString(R.string.card_change_error_2), Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Toast.makeText(controller.getActivity(), controller.getActivity().getString(R.string.card_change_error_3), Toast.LENGTH_LONG).show();
                    break;
                case 4:
                    Toast.makeText(controller.getActivity(), controller.getActivity().getString(R.string.card_change_error_4), Toast.LENGTH_LONG).show();
                    break;

            }
        } else {
            Toast.makeText(controller.getActivity(), controller.getActivity().getString(R.string.api_teapot_response), Toast.LENGTH_LONG).show();
        }
    }
}
