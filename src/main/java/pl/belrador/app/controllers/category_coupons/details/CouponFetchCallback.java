/*
 * This Retrofit callback handles the coupon details request. A returned body is stored on the
 * presenter and drawn through populateView. A missing body or a network failure shows an error
 * toast on the view that was captured when the request was sent.
 */
package pl.belrador.app.controllers.category_coupons.details;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import pl.belrador.app.controllers.category_coupons.details.model.CouponDetail;

class CouponFetchCallback implements Callback<CouponDetail> {
    final CouponDetailsPresenter presenter;
    final CouponDetailsView view;

    CouponFetchCallback(CouponDetailsPresenter presenter, CouponDetailsView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<CouponDetail> call, Throwable t) {
        this.view.makeToast("Nie udało się połączyć z serwerem");
    }

    @Override
    public void onResponse(Call<CouponDetail> call, Response<CouponDetail> response) {

        // body() is null for a non-2xx response, so an error reply also replaces any earlier
        // coupon with null.
        this.presenter.setCoupon(response.body());

        if (this.presenter.getCoupon() != null) {
            this.presenter.populateView();
        } else {
            this.view.makeToast("Nie udało się pobrać kuponu");
        }
    }
}
