/*
 * Pager adapter that gives each media entry its own Conductor child router. configureRouter picks
 * the controller for the entry's media type. MP3 and MP4 pages get that one entry. All other types
 * get the picture page with the whole list and its own position. The list is shared by reference,
 * and getCount reads its size.
 */
package pl.belrador.app.views;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;

import java.util.List;

import pl.belrador.app.controllers.ControllerVPMP3;
import pl.belrador.app.controllers.ControllerVPMP4;
import pl.belrador.app.controllers.ControllerVPPicture;
import pl.belrador.app.controllers.news.details.model.NewsDetailItem;

/**
 * One page per media entry, each in its own child router: audio and video get their player page,
 * everything else the picture page.
 */
public class ControllerPagerAdapter extends RouterPagerAdapter {

    /**
     * Not copied; changing the list changes what the pages and getCount see.
     */
    private final List<NewsDetailItem> items;

    public ControllerPagerAdapter(Controller host, List<NewsDetailItem> items) {
        super(host);
        this.items = items;
        // A page is built again when it comes back: a restored page would lack its media fields.
        setMaxPagesToStateSave(0);
    }

    @Override
    public void configureRouter(@NonNull Router router, int position) {
        // A router that already has a root keeps its page, so configuring it again does not stack
        // a second controller on it.
        if (!router.hasRootController()) {
            NewsDetailItem item = items.get(position);
            Controller page;
            switch (item.getMediaType()) {
                case MP3:
                    ControllerVPMP3 mp3 = new ControllerVPMP3();
                    mp3.setNewsItem(item);
                    page = mp3;
                    break;
                case MP4:
                    ControllerVPMP4 mp4 = new ControllerVPMP4();
                    mp4.setNewsItem(item);
                    page = mp4;
                    break;
                default:
                    ControllerVPPicture picture = new ControllerVPPicture();
                    // The picture page gets every item, not only pictures, together with the index
                    // of this page.
                    picture.setPicturesAndPosition(items, position);
                    page = picture;
                    break;
            }
            // The chosen page becomes the router's only root.
            router.setRoot(RouterTransaction.with(page));
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
