/*
 * Handles the coupon-details reply: a non-null body is stored on the presenter and shown, while a
 * null body or a network failure produces a fixed toast message.
 */
package pl.galvafen.app.controllers.category_coupons.details;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import pl.galvafen.app.controllers.category_coupons.details.model.Coupon;

class CouponFetchCallback implements Callback<Coupon> {
    final CouponDetailsPresenter presenter;
    final CouponDetailsView view;

    CouponFetchCallback(CouponDetailsPresenter presenter, CouponDetailsView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<Coupon> call, Throwable t) {
        view.makeToast("Nie udało się połączyć z serwerem");
    }

    @Override
    public void onResponse(Call<Coupon> call, Response<Coupon> response) {
        // The field is overwritten even with null, so a reply without a body clears any previously
        // loaded coupon.
        presenter.coupon = response.body();
        if(presenter.coupon != null){
            presenter.showCoupon();
        } else {
            view.makeToast("Nie udało się pobrać kuponu");
        }
    }
}
