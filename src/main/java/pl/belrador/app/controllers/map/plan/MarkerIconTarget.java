/*
 * Glide target that asks for a fixed 250×250 bitmap, puts the loaded bitmap into the given
 * ImageView and then calls showInfoWindow on the map marker, so the marker's window is shown again
 * once the image is in place.
 */
package pl.belrador.app.controllers.map.plan;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import com.google.android.gms.maps.model.Marker;

/**
 * Image-load target that shows the bitmap in the given view and then calls the marker's showInfoWindow() once
 * it arrives.
 */
class MarkerIconTarget extends BaseTarget<Bitmap> {


    final MapController controller;
    final ImageView imageView;
    final Marker marker;

    MarkerIconTarget(MapController controller, ImageView imageView, Marker marker) {
        this.controller = controller;
        this.imageView = imageView;
        this.marker = marker;
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        // Answers at once with a fixed size, so Glide never holds a pending size callback here and
        // removeCallback has nothing to remove.
        cb.onSizeReady(250,250);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);
        marker.showInfoWindow();
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {

    }

}
