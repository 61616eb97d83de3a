/*
 * Pager adapter that gives each gallery page its own router with a zoomable photo controller as
 * root. The page count and each page's picture are read live from the gallery controller's
 * presenter, so that list must be filled before the adapter is set.
 */
package pl.belrador.app.controllers.gallery;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;

import pl.belrador.app.controllers.gallery.item.PhotoZoomController;

class GalleryPagerAdapter extends RouterPagerAdapter {
    final GalleryController galleryController;

    GalleryPagerAdapter(GalleryController controller, @NonNull Controller host) {
        super(host);
        this.galleryController = controller;
    }

    @Override
    public void configureRouter(@NonNull Router router, int position) {
        // position indexes the presenter's already filtered list, so page 0 shows the first
        // remaining picture.
        PhotoZoomController photoZoomController = new PhotoZoomController().setDetails(galleryController.getPresenter().getPictures().get(position));
        router.setRoot(RouterTransaction.with(photoZoomController));
    }

    @Override
    public int getCount() {
        return galleryController.getPresenter().getPictures().size();
    }
}
