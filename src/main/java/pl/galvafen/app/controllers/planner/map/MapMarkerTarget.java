/*
 * Receives a loaded Bitmap for a map marker. The size callback is given a fixed size, then the
 * bitmap goes into the held ImageView and e() is called on the held marker f_2, in that order.
 */
package pl.galvafen.app.controllers.planner.map;

import android.graphics.Bitmap;
import android.widget.ImageView;

import c.a.a.f.a.SizeReadyCallback;
import c.a.a.f.b.Transition;

import com.google.android.gms.maps.model.f_2;

class MapMarkerTarget extends c.a.a.f.a.a_2<Bitmap> {

    final MapFragmentController controller;
    final ImageView imageView;
    final f_2 marker;

    MapMarkerTarget(MapFragmentController controller, ImageView imageView, f_2 marker) {
        this.controller = controller;
        this.imageView = imageView;
        this.marker = marker;

    }

    @Override
    public void b(SizeReadyCallback cb) {
        // A fixed 250 by 250 is handed to the callback, whatever size the image view has.
        cb.a(250, 250);
    }

    @Override
    public void a(Bitmap resource, Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);
        marker.e();
    }

    @Override
    public void a(SizeReadyCallback cb) {

    }
}
