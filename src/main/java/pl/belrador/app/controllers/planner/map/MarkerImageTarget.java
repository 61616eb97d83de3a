/*
 * Acts as a Glide target for a bitmap shown in a map marker's info window. The maps library draws
 * an info window as a static snapshot of its view, so the window is shown again after the bitmap
 * is set, which redraws it with the image.
 */
package pl.belrador.app.controllers.planner.map;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that puts a loaded bitmap into an image view tied to a map marker, then calls
 * showInfoWindow() on that marker.
 */
class MarkerImageTarget extends BaseTarget<Bitmap>
{
    final MapFragmentController controller;
    final ImageView imageView;
    final com.google.android.gms.maps.model.Marker marker;

    MarkerImageTarget(MapFragmentController controller, ImageView imageView, com.google.android.gms.maps.model.Marker marker)
    {
        super();
        this.controller = controller;
        this.imageView = imageView;
        this.marker = marker;
    }

    /**
     * Nothing to remove, since getSize answers at once and keeps no callback.
     */
    @Override
    public void removeCallback(SizeReadyCallback cb)
    {

    }

    @Override
    public void getSize(SizeReadyCallback cb)
    {
        // Glide decodes at a fixed 250 by 250 size, whatever the image view measures.
        cb.onSizeReady(250, 250);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
    {
        imageView.setImageBitmap(resource);

        marker.showInfoWindow();
    }

}
