package pl.belrador.app.controllers.category_coupons.details;

import android.graphics.drawable.Drawable;

import c.a.a.f.a.h_2;
import c.a.a.f.g_2;

import com.bumptech.glide.load.a_2;
import com.bumptech.glide.load.b.B;

import pl.belrador.app.activities.main.MainActivity;

/**
 * Glide request listener; returning false from both callbacks lets Glide go on and set the image
 * on its target as usual.
 */
class ImageLoadListener implements g_2<Drawable> {
    final CouponDetailsController controller;

    ImageLoadListener(CouponDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public boolean a(Drawable resource, Object model, h_2<Drawable> target, a_2 dataSource,
                     boolean isFirstResource) {

        ((MainActivity) controller.getActivity()).startPostponedEnterTransition();
        controller.discount.invalidate();
        controller.discount.requestLayout();
        return false;
    }

    @Override
    public boolean a(B e, Object model, h_2<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
