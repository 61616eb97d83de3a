/*
 * Pager adapter that gives each of the presenter's pictures its own child router, with a
 * PhotoZoomController as the router's root. Both the page count and the page content are read live
 * from the presenter's list, so clearing that list also empties the pager.
 */
package pl.galvafen.app.controllers.gallery;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;

import pl.galvafen.app.controllers.gallery.item.PhotoZoomController;

class GalleryPagerAdapter extends RouterPagerAdapter {

    final GalleryController controller;

    GalleryPagerAdapter(GalleryController controller, Controller host) {
        super(host);
        this.controller = controller;
    }

    @Override
    public void configureRouter(Router router, int i) {
        // Index i addresses the presenter's filtered list, so it must be below getCount at the
        // time of the call.
        Controller page =
                new PhotoZoomController()
                        .setMediaItem(controller.getPresenter().getPictures().get(i));
        router.setRoot(RouterTransaction.with(page));
    }

    @Override
    public int getCount() {
        return controller.getPresenter().getPictures().size();
    }
}
