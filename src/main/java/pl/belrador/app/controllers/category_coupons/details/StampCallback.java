/*
 * This callback reports the result of the coupon order request to the view. A 200 shows the
 * returned EAN as a stamp and marks the presenter as stamped. A 418 is parsed as a JSON status and
 * mapped to a matching message, and any other code shows a generic error.
 */
package pl.belrador.app.controllers.category_coupons.details;

import android.util.Log;

import com.google.gson.Gson;

import app.api.model.StatusResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.io.IOException;

import pl.belrador.app.R;
import pl.belrador.app.controllers.category_coupons.details.model.CouponEan;

/**
 * Handles the stamp request; loading is always turned off at the end of a response and on a
 * network failure.
 */
class StampCallback implements Callback<CouponEan> {
    final CouponDetailsPresenter presenter;
    final CouponDetailsView view;

    StampCallback(CouponDetailsPresenter presenter, CouponDetailsView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<CouponEan> call, Throwable t) {
        Log.e("Error", "failure while adding stamp");
        this.view.makeToast(this.view.getContext().getString(R.string.api_teapot_response));
        this.view.setLoading(false);
    }

    @Override
    public void onResponse(Call<CouponEan> call, Response<CouponEan> response) {
        if (response.code() == 200) {
            CouponEan body = response.body();
            this.view.showStamp(body.getEan());

            // This is set only after the stamp is shown; from then on the presenter's isStamped
            // returns true.
            this.presenter.stamped = true;
        } else if (response.code() == 418) {
            try {
                Gson g = new Gson();
                StatusResponse s = g.fromJson(response.errorBody().string(), StatusResponse.class);
                // Statuses other than "2", "3" and "4" match no case, so for example status "1"
                // shows no toast.
                switch (s.getStatus()) {
                    case "2":
                        this.view.makeToast(this.view.getContext().getString(R.string.order_coupon_out_of_state));
                        break;
                    case "3":
                        this.view.makeToast(this.view.getContext().getString(R.string.order_coupon_lack));
                        break;
                    case "4":
                        this.view.makeToast(this.view.getContext().getString(R.string.order_coupon_points));
                        break;
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                this.view.makeToast(this.view.getContext().getString(R.string.api_teapot_response));
            }

        } else {
            this.view.makeToast(this.view.getContext().getString(R.string.api_teapot_response));

        }
        this.view.setLoading(false);
    }
}
