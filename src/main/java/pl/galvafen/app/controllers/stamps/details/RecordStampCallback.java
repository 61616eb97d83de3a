/*
 * Handles the reply to recording a stamp found by a beacon. Like AddStampCallback it stores the
 * reply and raises the collected count. It differs in three ways: it goes through the presenter's
 * attached-view check, holds the presenter lock, and shows no success message. It also saves the
 * time of the stamp for this campaign in the session. A failed request is only logged.
 */
package pl.galvafen.app.controllers.stamps.details;

import android.content.Context;
import android.util.Log;

import j.Call;
import j.Callback;
import j.Response;

import java.util.Calendar;
import java.util.Date;

import pl.galvafen.app.controllers.stamps.details.stamp.coupon.CouponsResponse;
import pl.galvafen.app.utils.SessionManager;

class RecordStampCallback implements Callback<CouponsResponse> {

    final StampsPresenter presenter;

    final Context context;

    RecordStampCallback(StampsPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onFailure(Call<CouponsResponse> call, Throwable t) {
        Log.e("Error", "failure while adding stamp");
    }

    @Override
    public void onResponse(Call<CouponsResponse> call, Response<CouponsResponse> response) {
        presenter.stampState = response.a();
        if (presenter.stampState != null && presenter.stampState.getResponse() != null) {
            // Holding lock keeps the read, increment and write of the collected count and the
            // re-render from overlapping with other code that holds the same lock.
            synchronized (presenter.lock) {
                if (Boolean.parseBoolean(presenter.stampState.getResponse().getError())) {
                    // ifViewAttached skips the message when no view is attached, unlike
                    // AddStampCallback, which keeps the view it was given.
                    presenter.ifViewAttached(view -> view.makeToast(presenter.stampState.getResponse().getMessage()));
                } else {
                    presenter.stampInfo.setStampCollected(Integer.toString(presenter.stampInfo.getStampCollected() + 1));
                    presenter.renderStamps(context);
                    // The current time in epoch milliseconds is saved against stampCardId, after
                    // the count has been updated.
                    Date today = Calendar.getInstance().getTime();
                    SessionManager.getInstance(context).saveCampaignBeacon(presenter.stampCardId, today.getTime(), context);
                    // Coupon button text is shown only when the card is full and the reply lists
                    // coupons.
                    if (presenter.stampInfo.getStampCollected() == presenter.stampInfo.getStampAmount() && presenter.stampState.getCoupons() != null && presenter.stampState.getCoupons().size() > 0) {
                        if (presenter.stampState.getCoupons().size() > 0) {
                            presenter.showTitle("ODBIERZ KUPON");
                        }
                    }
                }

            }
        }
    }
}
