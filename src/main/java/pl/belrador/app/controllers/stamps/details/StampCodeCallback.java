/*
 * Handles the server reply to a stamp added by a typed code (StampsPresenter.addStampByCode). The
 * reply is kept in the presenter's addResponse so openCoupons can later read its coupon list. An
 * error reply shows the server's message. Otherwise the local collected count goes up by one, the
 * details are re-rendered and a confirmation is shown. When the card becomes full and coupons came
 * back, the collected state is shown.
 */
package pl.belrador.app.controllers.stamps.details;

import android.content.Context;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import pl.belrador.app.controllers.stamps.details.model.coupons.CouponsResponse;

class StampCodeCallback implements Callback<CouponsResponse> {
    final StampsPresenter presenter;
    final StampsView view;
    final Context context;

    StampCodeCallback(StampsPresenter presenter, StampsView view, Context context) {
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
        presenter.addResponse = response.body();
        if (presenter.addResponse != null && presenter.addResponse.getResponse() != null) {
            // The error flag arrives as a string; parseBoolean returns true only for
            // case-insensitive "true", so any other value, null included, takes the success
            // branch.
            if (Boolean.parseBoolean(presenter.addResponse.getResponse().getError())) {
                view.makeToast(presenter.addResponse.getResponse().getMessage());
            } else {
                // The count is raised locally instead of refetched; for example 3 of 5 becomes
                // "4", and renderDetails then draws four collected tiles.
                presenter.details.setStampCollected(Integer.toString(presenter.details.getStampCollected() + 1));
                view.makeToast("Dodane piecz\u0105tk\u0119");
                presenter.renderDetails(context);

                // Fires only when this stamp completed the card, e.g. 5 of 5, and the reply
                // granted at least one coupon.
                if (presenter.details.getStampCollected() == presenter.details.getStampAmount() && presenter.addResponse.getCouponsList() != null && presenter.addResponse.getCouponsList().size() > 0) {
                    presenter.showDiscoverLabel("ODBIERZ KUPON");
                }
            }
        }
    }
}
