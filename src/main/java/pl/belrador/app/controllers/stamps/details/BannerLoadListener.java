/*
 * Resumes the host activity's postponed enter transition once the banner image has finished
 * loading, whether the load succeeded or failed. This keeps the transition postponed in
 * StampsController.onAttach from waiting forever. Both callbacks return false, so Glide still
 * applies its own result or error handling to the target.
 */
package pl.belrador.app.controllers.stamps.details;

import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.DataSource;

import pl.belrador.app.activities.main.MainActivity;

/**
 * Image-load listener for the banner; on both failure and success it calls the activity's
 * supportStartPostponedEnterTransition.
 */
class BannerLoadListener implements RequestListener<Drawable> {
    final StampsController controller;

    BannerLoadListener(StampsController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // On releases before Lollipop no call is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((MainActivity) controller.getActivity()).supportStartPostponedEnterTransition();
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // This is the same call as the failure path, so a good load and a failed load end the
        // postponement the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((MainActivity) controller.getActivity()).supportStartPostponedEnterTransition();
        }
        return false;
    }
}
