/*
 * Holds the gallery's picture list and current index for the view. loadPictures appends the given
 * items to the list passed to the constructor, removes the non-picture entries, and then asks an
 * attached view to show the gallery.
 */
package pl.belrador.app.controllers.gallery;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.Iterator;
import java.util.List;

import pl.belrador.app.controllers.news.details.model.NewsDetailItem;

public class GalleryPresenter extends MvpBasePresenter<GalleryView> {

    private int position;
    private List<NewsDetailItem> pictures;

    public GalleryPresenter(List<NewsDetailItem> pictures) {
        this.pictures = pictures;
    }

    public void loadPictures(List<NewsDetailItem> picturesList, int positionImage) {
        position = positionImage;
        pictures.addAll(picturesList);
        Iterator i = pictures.iterator();
        int counter = 0;
        // drop non-picture items, shifting the start position for each one removed before it
        while (i.hasNext()) {
            NewsDetailItem entry = (NewsDetailItem)i.next();
            if (entry.getMediaType() != NewsDetailItem.MediaType.PICTURE) {
                // Example: items [video, pic, pic] with position 2; the video at index 0 lies
                // before 2, so position becomes 1 and still points at the same picture.
                if (counter < position) {
                    position--;
                }
                i.remove();
            }
            // counter follows indexes in the unfiltered list, so it advances for removed items
            // too.
            counter++;
        }
        ifViewAttached(GalleryView::showGallery);
    }

    public List<NewsDetailItem> getPictures() {
        return pictures;
    }

    public int getPosition() {
        return position;
    }

    public void clear() {
        // Empties the list in place, so an adapter reading it sees zero pages until loadPictures
        // runs again.
        this.pictures.clear();
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
