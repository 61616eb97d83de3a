package pl.belrador.app.controllers.tags;

import app.api.model.StatusResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Reply to a subscription toggle; both outcomes are ignored.
 */
class TagSelectCallback implements Callback<StatusResponse> {

    final TagPresenter presenter;

    TagSelectCallback(TagPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) { }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
    }
}
