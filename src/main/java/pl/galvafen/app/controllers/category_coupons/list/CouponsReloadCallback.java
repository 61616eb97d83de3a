/*
 * Handles a coupon list reload. An accepted response replaces only the presenter's current list
 * and redraws, leaving the full list and the tags as they were. A failed call stops both loading
 * indicators, while a rejected response is only logged and leaves them unchanged.
 */
package pl.galvafen.app.controllers.category_coupons.list;

import android.util.Log;

import j.J;
import j.b_2;
import j.d_2;

import java.util.List;

import pl.galvafen.app.controllers.category_coupons.list.model.Coupon;

class CouponsReloadCallback implements d_2<List<Coupon>> {
    final CouponsListPresenter presenter;
    final CategoriesView view;

    CouponsReloadCallback(CouponsListPresenter presenter, CategoriesView view) {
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

        if (response.b() == 200 && response.a() != null) {
            List<Coupon> couponsMap = response.a();
            presenter.couponsShortList = couponsMap;
            presenter.initCategoriesView();


        } else {
            Log.e("Error", "failure" + response.e() + "Code" + response.b());
        }

    }
}
