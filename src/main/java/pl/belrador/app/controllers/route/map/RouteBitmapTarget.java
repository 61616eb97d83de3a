package pl.belrador.app.controllers.route.map;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.a.a.f.a.a_2;
import c.a.a.f.a.g_2;
import c.a.a.f.b.d_2;

import org.osmdroid.views.b.h_2;

/**
 * Image target for a route info window. It fixes the size and refreshes the overlay when loading
 * ends.
 */
class RouteBitmapTarget extends a_2<Bitmap> {
  final RouteInfoWindow view;
  final h_2 overlay;
  final RouteMapPresenter presenter;

  RouteBitmapTarget(RouteMapPresenter presenter, RouteInfoWindow infoWindow, h_2 overlay) {
    this.presenter = presenter;
    this.view = infoWindow;
    this.overlay = overlay;
  }

  @Override
  public void b(g_2 cb) {
    // Images are requested at 250x250.
    cb.a( 250, 250);
  }

  @Override
  public void a(Bitmap resource,
                d_2<? super Bitmap> transition) {
    view.getImage().setImageBitmap(resource);
    // The overlay is refreshed so the info window shows the loaded bitmap.
    overlay.o();
  }

  @Override
  public void a(Drawable errorDrawable) {
    super.a(errorDrawable);
    // The overlay is also refreshed on failure, after the base error handling.
    overlay.o();
  }

  @Override
  public void a(g_2 cb) {

  }
}
