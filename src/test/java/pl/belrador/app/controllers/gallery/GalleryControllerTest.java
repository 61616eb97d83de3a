/*
 * Checks that a gallery built from a mixed media list keeps only the picture entries and opens on
 * the zoomed one. A three-entry list with an audio file in the middle is given start index 2. The
 * pager then holds two pages and shows the second, whose child controller's view holds a zoomable
 * PhotoView and that entry's description. Tapping the page's close button takes the gallery off
 * the top of the stack.
 */
package pl.belrador.app.controllers.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.TestSupport.settle;
import static pl.belrador.app.TestSupport.text;

import android.view.View;

import com.bluelinelabs.conductor.support.RouterPagerAdapter;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.controllers.news.details.model.NewsDetailItem;

/** J40: the gallery pages through the pictures of a media list, opening at the zoomed one. */
@RunWith(RobolectricTestRunner.class)
public class GalleryControllerTest {

    @Rule
    public final MainScreens app = new MainScreens();

    /**
     * Builds a media entry from a file name under a fixed local base URL plus a description; the
     * entries in the test differ only in these two values.
     */
    private static NewsDetailItem medium(String file, String description) {
        NewsDetailItem item = new NewsDetailItem("http://127.0.0.1/files/" + file);
        item.setDescription(description);
        return item;
    }

    @Test
    public void showsOnlyThePicturesStartingAtTheZoomedOne() throws Exception {
        app.start();
        ArrayList<NewsDetailItem> media = new ArrayList<>(Arrays.asList(
                medium("photo.jpg", "Widok ogólny"), medium("audio.mp3", ""), medium("image.png", "Szczegół")));
        // As the picture page's zoom button opens it, for the third medium.
        app.open(GalleryController.newInstance(media, 2));
        // Waits until the pager has an adapter, so the page counts below are read only after the
        // pages exist.
        GalleryController gallery = app.top(GalleryController.class, s -> s.viewPager.getAdapter() != null);

        // Three entries in, two pages out: the audio entry at index 1 is dropped, leaving two
        // pictures.
        assertEquals(2, gallery.viewPager.getAdapter().getCount());
        // Index 2 in the full list is image.png; with audio.mp3 removed it becomes page 1 of the
        // pictures, so the pager starts there.
        assertEquals(1, gallery.viewPager.getCurrentItem());
        // Each pager page has its own router; the page controller is the first backstack entry of
        // router 1, and its view is the page under test.
        View photo = ((RouterPagerAdapter) gallery.viewPager.getAdapter()).getRouter(1).getBackstack().get(0).controller().getView();
        assertTrue(photo.findViewById(R.id.gallery_item_zoom) instanceof PhotoView);
        assertEquals("Szczegół", text(photo, R.id.gallery_item_description));

        photo.findViewById(R.id.gallery_item_btn_close).performClick();
        settle();
        // After settle the close has been processed, and the gallery is no longer on top.
        assertFalse(app.top() instanceof GalleryController);
    }
}
