/*
 * Handles the reply to a stamp added after a beacon was found (StampsPresenter.addStampByScan). It
 * follows the same steps as StampCodeCallback, with four differences: it runs under the
 * presenter's lock, it gets the view from presenter.getView() instead of holding one, it shows no
 * confirmation message, and on success it records the scan time for the campaign in
 * UserSessionStore. Like the code path, it may switch the view to its collected state once the
 * card is full and coupons were granted.
 */
package pl.belrador.app.controllers.stamps.details;

import android.content.Context;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Calendar;
import java.util.Date;

import pl.belrador.app.controllers.stamps.details.model.coupons.CouponsResponse;
import pl.belrador.app.utils.UserSessionStore;

class StampScanCallback implements Callback<CouponsResponse> {
    final StampsPresenter presenter;
    final Context context;

    StampScanCallback(StampsPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onFailure(Call<CouponsResponse> call, Throwable t) {
        Log.e("Error", "failure while adding stamp");
    }

    @Override
    public void onResponse(Call<CouponsResponse> call, Response<CouponsResponse> response) {
        // The reply is stored before the checks, so openCoupons sees it even when it reports an
        // error.
        presenter.addResponse = response.body();
        if (presenter.addResponse != null && presenter.addResponse.getResponse() != null) {
            // The lock keeps two scan replies from interleaving the read, increment and write of
            // the collected count in details.
            synchronized (presenter.lock) {
                // As in the code path, getResponse() is checked for null above.
                if (Boolean.parseBoolean(presenter.addResponse.getResponse().getError())) {
                    // getView() gives null when no view is attached; Optional then skips the
                    // message instead of throwing.
                    java.util.Optional.ofNullable(presenter.getView()).ifPresent(view -> {
                        view.makeToast(presenter.addResponse.getResponse().getMessage());
                    });
                } else {
                    // This is the local increment, e.g. 2 of 5 becomes "3"; renderDetails then
                    // rebuilds the tiles from the new count.
                    presenter.details.setStampCollected(Integer.toString(presenter.details.getStampCollected() + 1));
                    presenter.renderDetails(context);
                    // The current time is taken in epoch milliseconds and saved against stampId,
                    // so the session store holds the last successful scan for this campaign.
                    Date currentTime = Calendar.getInstance().getTime();
                    UserSessionStore.getInstance(context).saveCampaignBeacon(presenter.stampId, currentTime.getTime(), context);
                    if (presenter.details.getStampCollected() == presenter.details.getStampAmount() && presenter.addResponse.getCouponsList() != null && presenter.addResponse.getCouponsList().size() > 0 && presenter.addResponse.getCouponsList().size() > 0) {
                        presenter.showDiscoverLabel("ODBIERZ KUPON");
                    }
                }
            }
        }
    }

}
