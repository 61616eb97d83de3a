/*
 * Glide target that decodes a bitmap at a fixed 250 by 250 size into the ImageView used for a map
 * marker, then calls marker.e() once the bitmap has been set.
 */
package pl.galvafen.app.controllers.map.plan;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import com.google.android.gms.maps.model.Marker;

class MarkerImageTarget extends BaseTarget<Bitmap> {
    final ImageView imageView;
    final MapController controller;
    final Marker marker;

    @Override
    public void removeCallback(SizeReadyCallback cb) {

    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        // Gives the size immediately instead of waiting for a layout pass, so the decode size does
        // not depend on the ImageView's measured size.
        cb.onSizeReady(250, 250);

    }

    MarkerImageTarget(MapController controller, ImageView imageView, Marker marker) {
        super();
        this.controller = controller;
        this.imageView = imageView;
        this.marker = marker;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);
        // refreshes the marker so the loaded image shows up
        marker.e();
    }
}
