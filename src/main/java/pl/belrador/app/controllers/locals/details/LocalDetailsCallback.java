/*
 * Handles the result of the single-local request. A successful body is stored on the presenter and
 * shown through refresh. Transport failures and error responses are reported to the user through
 * the view's makeToast dialog.
 */
package pl.belrador.app.controllers.locals.details;

import android.util.Log;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

import app.api.model.StatusResponse;

import pl.belrador.app.R;
import pl.belrador.app.controllers.details.PlaceDetails;

class LocalDetailsCallback implements Callback<PlaceDetails> {

    final LocalDetailsPresenter presenter;
    final LocalDetailsView view;

    LocalDetailsCallback(LocalDetailsPresenter presenter, LocalDetailsView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<PlaceDetails> call, Throwable t) {
        Log.e("Error", "failure");
        view.makeToast(view.getContext().getString(R.string.api_teapot_response));
    }

    @Override
    public void onResponse(Call<PlaceDetails> call, Response<PlaceDetails> response) {

        if (response.isSuccessful()) {
            // The item must be stored before refresh, because refresh reads presenter.item for
            // every field it shows.
            presenter.item = response.body();
            presenter.refresh();
        } else {
            Gson gson = new Gson();
            try {
                // The error body is parsed as a StatusResponse. A null error body, an unreadable
                // stream or malformed JSON throws and ends up in the catch below.
                StatusResponse str = gson.fromJson(response.errorBody().string(), StatusResponse.class);

                // "1": authorization failed, "2": local not available
                switch (str.getStatus()) {
                    case "1":
                        view.makeToast(view.getContext().getString(R.string.api_authorization_error));

                        break;

                    case "2":
                        view.makeToast(view.getContext().getString(R.string.api_local_error));

                        break;
                    // Any other status code shows nothing to the user.
                    default:
                        break;
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                view.makeToast(view.getContext().getString(R.string.api_teapot_response));
            }
        }
    }
}
