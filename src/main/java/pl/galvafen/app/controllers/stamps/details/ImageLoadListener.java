/*
 * Glide request listener that resumes the hosting activity's postponed enter transition once the
 * image request ends, whether the image loaded or failed. It does this only on API 21 and above.
 * Both callbacks return false, so Glide still delivers the result to the target as usual.
 */
package pl.galvafen.app.controllers.stamps.details;

import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import pl.galvafen.app.activities.main.MainActivity;

class ImageLoadListener implements RequestListener<Drawable> {

    final StampsController controller;

    ImageLoadListener(StampsController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean isFirstResource) {
        // Resuming on failure too keeps the screen from staying postponed when no image arrives;
        // the cast requires the controller to be hosted by MainActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((MainActivity) controller.getActivity()).supportStartPostponedEnterTransition();
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((MainActivity) controller.getActivity()).supportStartPostponedEnterTransition();

        }

        return false;
    }
}
