package pl.belrador.app.controllers.category_coupons.details;

import j.J;
import j.b_2;
import j.d_2;

import pl.belrador.app.controllers.category_coupons.details.model.CouponDetail;

/**
 * Handles the coupon details response; the body is stored on the presenter before anything reads
 * it.
 */
class CouponFetchCallback implements d_2<CouponDetail> {
    final CouponDetailsPresenter presenter;
    final CouponDetailsView view;

    CouponFetchCallback(CouponDetailsPresenter presenter, CouponDetailsView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(b_2<CouponDetail> call, Throwable t) {
        this.view.makeToast("Nie udało się połączyć z serwerem");
    }

    @Override
    public void onResponse(b_2<CouponDetail> call, J<CouponDetail> response) {

        // A response with no body leaves the coupon null, which shows the error toast instead of
        // populating.
        this.presenter.setCoupon(response.a());

        if (this.presenter.getCoupon() != null) {
            this.presenter.populateView();
        } else {
            this.view.makeToast("Nie udało się pobrać kuponu");
        }
    }
}
