/*
 * Holds the gallery's picture list and current index for GalleryView. loadPictures appends the
 * incoming items, removes every non-picture entry, adjusts the index to match and asks an attached
 * view to show them. The same list object is read by the pager adapter and emptied with
 * clearPictures, so it must be cleared before it is loaded again.
 */
package pl.galvafen.app.controllers.gallery;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.Iterator;
import java.util.List;

import pl.galvafen.app.controllers.news.details.model.DetailItem;

public class GalleryPresenter extends MvpBasePresenter<GalleryView> {

    private List<DetailItem> pictures;
    private int position;

    public GalleryPresenter(List<DetailItem> pictures) {
        this.pictures = pictures;
    }

    public void loadPictures(List<DetailItem> list, int position) {
        this.position = position;
        // The incoming items are appended rather than replacing the list, so any leftover entries
        // would stay in it.
        pictures.addAll(list);
        // Drop non-picture items, shifting the position for each one removed before it
        Iterator<DetailItem> iterator = pictures.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            if (iterator.next().getMediaType() != DetailItem.MediaType.PICTURE) {
                // Take [VIDEO, PICTURE, VIDEO, PICTURE] at position 3. The two videos before index
                // 3 lower it to 1, which indexes the second remaining picture. An item removed at
                // or after the position leaves it unchanged.
                if(index < this.position)  this.position--;
                iterator.remove();
            }
            index++;
        }
        // Runs only when a view is attached; otherwise the filtered list waits until the view
        // reads it.
        ifViewAttached(GalleryView::showPictures);
    }

    public List<DetailItem> getPictures() {
        return this.pictures;
    }

    public int getPosition() {
        return this.position;
    }

    public void clearPictures() {
        this.pictures.clear();
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
