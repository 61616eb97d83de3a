/*
 * Glide target for a notification row's photo: the view is shown with the drawable once it loads
 * and set to GONE when loading fails, so a row without a usable image gives up that space.
 */
package pl.belrador.app.controllers.notifications_list.recyclerview.holders;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class ImageTarget extends SimpleTarget<Drawable> {
  final NotificationsHolder holder;

    ImageTarget(NotificationsHolder notificationsHolder) {
        this.holder = notificationsHolder;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        holder.photo.setVisibility(View.VISIBLE);
        holder.photo.setImageDrawable(drawable);

    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        super.onLoadFailed(drawable);
        holder.photo.setVisibility(View.GONE);
    }
}
