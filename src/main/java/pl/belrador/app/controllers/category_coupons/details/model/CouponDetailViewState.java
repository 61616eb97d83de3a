/*
 * Keeps one CouponDetail across instance-state saves for a Mosby restorable view state.
 * saveInstanceState writes the coupon as a JSON string under "MAIN_COUPON", and
 * restoreInstanceState parses that string back into a new object. apply does nothing, so the view
 * must read the restored coupon through getCoupon itself.
 */
package pl.belrador.app.controllers.category_coupons.details.model;

import android.os.Bundle;

import com.google.gson.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import pl.belrador.app.controllers.category_coupons.details.CouponDetailsView;

public class CouponDetailViewState implements RestorableViewState<CouponDetailsView> {

    private CouponDetail coupon;

    @Override
    public void apply(CouponDetailsView view, boolean retained) {

    }

    @Override
    public RestorableViewState<CouponDetailsView> restoreInstanceState(Bundle in) {

        Gson gson = new Gson();

        // When the key is missing, getString gives null and Gson returns null for a null string,
        // so coupon ends up null.
        coupon = gson.fromJson(in.getString("MAIN_COUPON"), CouponDetail.class);

        // Returns this, with the coupon field already filled in.
        return this;
    }

    @Override
    public void saveInstanceState(Bundle out) {

        Gson gson = new Gson();

        // A plain Gson ignores @Expose and writes every non-transient field; a null coupon is
        // written as "null" and reads back as null.
        out.putString("MAIN_COUPON", gson.toJson(coupon));
    }

    public CouponDetail getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponDetail detial) {
        this.coupon = detial;
    }
}
