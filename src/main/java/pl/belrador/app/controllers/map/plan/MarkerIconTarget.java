package pl.belrador.app.controllers.map.plan;

import android.graphics.Bitmap;
import android.widget.ImageView;

import c.a.a.f.a.a_2;
import c.a.a.f.a.g_2;
import c.a.a.f.b.d_2;

import com.google.android.gms.maps.model.f_2;

/**
 * Image-load target that shows the bitmap in the given view and then calls the marker's e() once
 * it arrives.
 */
class MarkerIconTarget extends a_2<Bitmap> {


    final MapController controller;
    final ImageView imageView;
    final f_2 marker;

    MarkerIconTarget(MapController controller, ImageView imageView, f_2 marker) {
        this.controller = controller;
        this.imageView = imageView;
        this.marker = marker;
    }

    @Override
    public void b(g_2 cb) {
        // Requests a fixed 250 by 250 size from the loader instead of measuring the view.
        cb.a(250,250);
    }

    @Override
    public void a(Bitmap resource, d_2<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);
        // Runs only after the bitmap is set, so the marker acts on the view that already holds the
        // loaded image.
        marker.e();
    }

    @Override
    public void a(g_2 cb) {

    }

}
