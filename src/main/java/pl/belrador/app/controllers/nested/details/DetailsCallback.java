/*
 * Handles the exhibit details response: a successful body becomes the presenter's item and is
 * shown through refresh(), a network failure falls back to the offline guide, and an HTTP error
 * body is parsed as a StatusResponse to pick a toast.
 */
package pl.belrador.app.controllers.nested.details;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.io.IOException;

import app.api.model.StatusResponse;

import pl.belrador.app.R;
import pl.belrador.app.controllers.nested.details.exhibit.ExhibitDetails;

class DetailsCallback implements Callback<ExhibitDetails> {

    final DetailsPresenter presenter;
    final ItemView view;

    DetailsCallback(DetailsPresenter presenter, ItemView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<ExhibitDetails> call, Throwable t) {
        Log.e("Error", "failure");
        presenter.loadOffline();
    }

    @Override
    public void onResponse(Call<ExhibitDetails> call, Response<ExhibitDetails> response) {
        if (response.isSuccessful()) {
            presenter.item = response.body();
            presenter.refresh();
        } else {

            try {
                Gson gson = new Gson();
                StatusResponse statusResponse = gson.fromJson(response.errorBody().string(), StatusResponse.class);
                String status = statusResponse == null ? null : statusResponse.getStatus();

                // Every status, including a missing one mapped to "", reaches the shared
                // default/"1" branch and shows the authorization error.
                switch (status == null ? "" : status) {
                    default:
                    case "1":
                        view.makeToast(view.getContext().getString(R.string.api_authorization_error));
                        break;
                }

            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
                view.makeToast(view.getContext().getString(R.string.api_teapot_response));
            }
        }
    }
}
