/*
 * Handles the reply to adding a stamp by code. It stores the reply on the presenter and shows the
 * server's message on error. On success it raises the local collected count, re-renders the card
 * and offers the coupon when the card becomes full. A failed request is only logged.
 */
package pl.galvafen.app.controllers.stamps.details;

import android.content.Context;
import android.util.Log;

import j.Call;
import j.Callback;
import j.Response;

import pl.galvafen.app.controllers.stamps.details.stamp.coupon.CouponsResponse;

class AddStampCallback implements Callback<CouponsResponse> {

    final StampsPresenter presenter;

    final StampsView view;

    final Context context;

    AddStampCallback(StampsPresenter presenter, StampsView view, Context context) {
        this.presenter = presenter;
        this.view = view;
        this.context = context;
    }

    @Override
    public void onFailure(Call<CouponsResponse> call, Throwable t) {
        Log.e("Error", "failure while adding stamp");
    }

    @Override
    public void onResponse(Call<CouponsResponse> call, Response<CouponsResponse> response) {
        // The reply is stored even when it is null, replacing the value addStamp cleared before
        // sending.
        presenter.stampState = response.a();
        if (presenter.stampState != null && presenter.stampState.getResponse() != null) {
            // The error flag arrives as text, and only a case-insensitive "true" counts as an
            // error.
            if (Boolean.parseBoolean(presenter.stampState.getResponse().getError())) {
                view.makeToast(presenter.stampState.getResponse().getMessage());
            } else {
                // The count is raised locally instead of fetching the campaign again, for example
                // 3 becomes "4".
                presenter.stampInfo.setStampCollected(Integer.toString(presenter.stampInfo.getStampCollected() + 1));
                view.makeToast("Dodane pieczątkę");
                presenter.renderStamps(context);
                // The coupon button text is shown only when the card has just become full and the
                // reply lists at least one coupon.
                if (presenter.stampInfo.getStampCollected() == presenter.stampInfo.getStampAmount() && presenter.stampState.getCoupons() != null && presenter.stampState.getCoupons().size() > 0) {
                    presenter.showTitle("ODBIERZ KUPON");
                }
            }
        }
    }
}
