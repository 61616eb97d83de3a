package pl.belrador.app.controllers.stamps.details;

import android.graphics.drawable.Drawable;
import android.os.Build;

import c.a.a.f.a.h_2;
import c.a.a.f.g_2;

import com.bumptech.glide.load.a_2;

import pl.belrador.app.activities.main.MainActivity;

/**
 * Image-load listener for the banner; on both failure and success it calls the activity's
 * supportPostponeEnterTransition.
 */
class BannerLoadListener implements g_2<Drawable> {
    final StampsController controller;

    BannerLoadListener(StampsController controller) {
        this.controller = controller;
    }

    @Override
    public boolean a(com.bumptech.glide.load.b.B e, Object model, h_2<Drawable> target, boolean isFirstResource) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((MainActivity) controller.getActivity()).supportPostponeEnterTransition();
        }
        // Returning false lets the loader continue its default handling, so an error placeholder
        // or the image is still set on the target.
        return false;
    }

    @Override
    public boolean a(Drawable resource, Object model, h_2<Drawable> target, a_2 dataSource, boolean isFirstResource) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((MainActivity) controller.getActivity()).supportPostponeEnterTransition();
        }
        return false;
    }
}
