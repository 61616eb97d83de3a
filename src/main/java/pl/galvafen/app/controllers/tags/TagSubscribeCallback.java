package pl.galvafen.app.controllers.tags;

import app.api.model.SubscriptionResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Obsluga zapytania subskrypcji tagu
 */
class TagSubscribeCallback implements Callback<SubscriptionResponse> {
    final TagPresenter presenter;

    TagSubscribeCallback(TagPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Both outcomes are ignored, so the chip's state is not corrected when the server rejects the
     * request or it fails.
     */
    @Override
    public void onFailure(Call<SubscriptionResponse> call, Throwable t) {

    }

    @Override
    public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {

    }
}
