/*
 * This Glide listener watches the coupon image and resumes the activity's postponed enter
 * transition whether the image loads or fails. Either way, the screen transition starts once Glide
 * has an outcome.
 */
package pl.belrador.app.controllers.category_coupons.details;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import pl.belrador.app.activities.main.MainActivity;

class ImageLoadListener implements RequestListener<Drawable> {
    final CouponDetailsController controller;

    ImageLoadListener(CouponDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                     boolean isFirstResource) {

        ((MainActivity) controller.getActivity()).startPostponedEnterTransition();
        // On success the discount view is redrawn and laid out again after the image arrives.
        controller.discount.invalidate();
        controller.discount.requestLayout();
        // Returning false lets Glide go on and set the image or error drawable on its target
        // itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        ((MainActivity) controller.getActivity()).startPostponedEnterTransition();
        return false;
    }
}
