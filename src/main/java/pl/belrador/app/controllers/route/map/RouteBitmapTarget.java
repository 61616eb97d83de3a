/*
 * Glide target for a marker's info-window image: a loaded bitmap goes into the RouteInfoWindow's
 * image view and then the marker's info window opens. On failure, the window opens without the
 * image.
 */
package pl.belrador.app.controllers.route.map;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import org.osmdroid.views.overlay.Marker;

class RouteBitmapTarget extends BaseTarget<Bitmap> {
  final RouteInfoWindow view;
  final Marker overlay;
  final RouteMapPresenter presenter;

  RouteBitmapTarget(RouteMapPresenter presenter, RouteInfoWindow infoWindow, Marker overlay) {
    this.presenter = presenter;
    this.view = infoWindow;
    this.overlay = overlay;
  }

  @Override
  public void getSize(SizeReadyCallback cb) {
    // Asks Glide for 250 by 250 pixels at once, without measuring any view.
    cb.onSizeReady( 250, 250);
  }

  @Override
  public void onResourceReady(Bitmap resource,
                Transition<? super Bitmap> transition) {
    view.getImage().setImageBitmap(resource);
    overlay.showInfoWindow();
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    super.onLoadFailed(errorDrawable);
    overlay.showInfoWindow();
  }

  /**
   * Empty because getSize answers immediately and never keeps the callback.
   */
  @Override
  public void removeCallback(SizeReadyCallback cb) {

  }
}
