/*
 * Glide listener for the coupon image: when the image is ready it resumes the activity's postponed
 * enter transition and makes the discount view draw and lay out again.
 */
package pl.galvafen.app.controllers.category_coupons.details;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import pl.galvafen.app.activities.main.MainActivity;

class ImageLoadListener implements RequestListener<Drawable> {
    final CouponDetailsController controller;

    ImageLoadListener(CouponDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ((MainActivity) controller.getActivity()).startPostponedEnterTransition();

        // invalidate schedules a redraw and requestLayout schedules a new measure and layout pass
        // of the discount view.
        controller.discount.invalidate();
        controller.discount.requestLayout();

        // Returning false in both callbacks lets Glide go on to set the resource or the error
        // drawable on the target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
