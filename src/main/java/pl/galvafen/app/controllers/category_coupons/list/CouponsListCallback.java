/*
 * Handles the result of a coupon list request by writing straight into CouponsListPresenter's
 * fields. An accepted response replaces the current list, appends the same coupons to the full
 * list, and then redraws before building tags. A failed call or a rejected response only logs and
 * stops both loading indicators.
 */
package pl.galvafen.app.controllers.category_coupons.list;

import android.util.Log;

import j.J;
import j.b_2;
import j.d_2;

import java.util.List;

import pl.galvafen.app.controllers.category_coupons.list.model.Coupon;

class CouponsListCallback implements d_2<List<Coupon>> {
    final CouponsListPresenter presenter;
    final CategoriesView view;

    CouponsListCallback(CouponsListPresenter presenter, CategoriesView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(b_2<List<Coupon>> call, Throwable t) {
        Log.e("Error", "failure");
        view.disableSwipeRefresh();
        view.setProgressBar(false);
    }

    @Override
    public void onResponse(b_2<List<Coupon>> call, J<List<Coupon>> response) {

        // Any status other than 200, or an empty body, is logged and clears the loading indicators.
        if (response.b() == 200 && response.a() != null) {
            List<Coupon> couponsMap = response.a();
            presenter.couponsShortList = couponsMap;
            // addAll appends, so the full list grows with each accepted response unless it is
            // emptied elsewhere first.
            presenter.couponsShortListAll.addAll(couponsMap);
            presenter.initCategoriesView();
            presenter.makeTags();

        } else {
            Log.e("Error", "failure" + response.e() + "Code" + response.b());
            view.disableSwipeRefresh();
            view.setProgressBar(false);
        }

    }
}
