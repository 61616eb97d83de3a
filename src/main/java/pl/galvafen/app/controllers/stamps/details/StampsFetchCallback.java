/*
 * Handles the campaign-details reply. A non-null body replaces the presenter's stampInfo, marks
 * the presenter as loaded and triggers a render. A failed request and an empty body are only
 * logged.
 */
package pl.galvafen.app.controllers.stamps.details;

import android.content.Context;
import android.util.Log;

import j.Callback;
import j.Call;
import j.Response;

import pl.galvafen.app.controllers.stamps.details.stamp.CampaignData;

class StampsFetchCallback implements Callback<CampaignData> {

    final StampsPresenter presenter;

    final Context context;

    StampsFetchCallback(StampsPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onFailure(Call<CampaignData> call, Throwable t) {
        Log.e("Error", "failure");
    }

    @Override
    public void onResponse(Call<CampaignData> call, Response<CampaignData> response) {
        // A null body is not stored, and renderStamps is not called for it.
        CampaignData body = response.a();
        if (body == null) {
            Log.e("Error", "failure");
            return;
        }
        presenter.stampInfo = body;
        // loaded only ever turns true here; nothing in this callback resets it.
        if (!presenter.loaded) {
            presenter.loaded = true;
        }

        // renderStamps reads stampInfo, so it must run after the assignment above.
        presenter.renderStamps(context);
    }
}
