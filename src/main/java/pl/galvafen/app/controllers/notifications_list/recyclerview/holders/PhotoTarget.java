/*
 * Glide target that writes a loaded drawable into a NotificationsHolder's photo view and controls
 * its visibility.
 */
package pl.galvafen.app.controllers.notifications_list.recyclerview.holders;

import android.graphics.drawable.Drawable;
import android.view.View;

import c.a.a.f.a.SimpleTarget;
import c.a.a.f.b.Transition;

class PhotoTarget extends SimpleTarget<Drawable> {
    final NotificationsHolder holder;

    PhotoTarget(NotificationsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // Shown again because a, below, may have hidden it on an earlier load.
        holder.photo.setVisibility(View.VISIBLE);
        holder.photo.setImageDrawable(resource);
    }

    @Override
    public void a(Drawable placeholder) {
        super.a(placeholder);
        holder.photo.setVisibility(View.GONE);
    }
}
