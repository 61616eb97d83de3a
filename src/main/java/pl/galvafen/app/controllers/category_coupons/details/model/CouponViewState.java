/*
 * Keeps the coupon shown by a CouponDetailsView so it survives a state save. saveInstanceState
 * writes it into the bundle as a string under the key MAIN_COUPON, and restoreInstanceState reads
 * that same key back into a Coupon.
 */
package pl.galvafen.app.controllers.category_coupons.details.model;

import android.os.Bundle;

import androidx.annotation.NonNull;

import c.d.b.p;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import pl.galvafen.app.controllers.category_coupons.details.CouponDetailsView;

@SuppressWarnings("unused")
public class CouponViewState implements RestorableViewState<CouponDetailsView> {
    private Coupon coupon;

    public Coupon getCoupon() {
        return coupon;
    }

    /**
     * Reads the coupon back from the bundle and returns this instance.
     */
    @Override
    public RestorableViewState<CouponDetailsView> restoreInstanceState(Bundle in) {

        // getString returns null when the bundle lacks the key, and that null is passed straight
        // to the p call.
        String couponString = in.getString("MAIN_COUPON");
        p gson = new p();
        coupon = gson.a(couponString, Coupon.class);

        return this;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // A new p is made on each call, and the string it returns is what restoreInstanceState
        // reads back.
        p gson = new p();
        out.putString("MAIN_COUPON", gson.a(coupon));
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    @Override
    public void apply(CouponDetailsView view, boolean retained) {

    }
}
