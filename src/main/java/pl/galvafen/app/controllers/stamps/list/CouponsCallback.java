package pl.galvafen.app.controllers.stamps.list;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pl.galvafen.app.controllers.stamps.list.campaign.Campaign;

/**
 * Retrofit callback that hands the campaign list to the presenter.
 */
class CouponsCallback implements Callback<List<Campaign>> {
    final StampsListPresenter presenter;

    /**
     * Constructor.
     * @param presenter StampsListPresenter
     */
    CouponsCallback(final StampsListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(final Call<List<Campaign>> call, final Response<List<Campaign>> response) {
        // An unsuccessful response gives a null body, which render reports with a toast.
        this.presenter.coupons = response.body();
        this.presenter.render();
    }

    @Override
    public void onFailure(final Call<List<Campaign>> call, final Throwable t) {
        // On failure the list is cleared so render hides the progress and reports it with a toast.
        Log.e("Error", "failure" + t.getMessage());
        this.presenter.coupons = null;
        this.presenter.render();
    }
}
