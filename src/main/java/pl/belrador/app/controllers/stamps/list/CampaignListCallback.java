package pl.belrador.app.controllers.stamps.list;

import android.util.Log;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.List;

import pl.belrador.app.controllers.stamps.list.model.Campaign;

/**
 * Hands the fetched campaigns to the presenter; a failure is logged and the presenter updates its
 * view with the campaigns it already has.
 */
class CampaignListCallback implements Callback<List<Campaign>> {

    final CampaignListPresenter presenter;

    CampaignListCallback(CampaignListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<Campaign>> call, Response<List<Campaign>> response) {
        // The body is null on an HTTP error status, and updateView then reports that no campaign
        // was found.
        presenter.campaigns = response.body();
        presenter.updateView();
    }

    @Override
    public void onFailure(Call<List<Campaign>> call, Throwable t) {
        Log.e("Error", "failure" + t.getMessage());
        presenter.updateView();
    }
}
