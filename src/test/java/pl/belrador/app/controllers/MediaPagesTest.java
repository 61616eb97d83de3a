/*
 * Opens ItemController for item 2 and inspects its custom_viewpager. The pager's
 * RouterPagerAdapter hosts one child router per page, and page() returns the root controller of a
 * page's router. The pages run picture, audio, video. The test checks each page's controller type,
 * plays the audio through the activity's player service, and checks that a rebuilt picture page
 * still opens the gallery.
 */
package pl.belrador.app.controllers;

import static org.junit.Assert.assertTrue;
import static pl.belrador.app.TestSupport.settle;
import static pl.belrador.app.TestSupport.showsText;
import static pl.belrador.app.TestSupport.waitUntil;

import androidx.viewpager.widget.ViewPager;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.gallery.GalleryController;
import pl.belrador.app.controllers.nested.details.ItemController;

/** J39: the media pager of a detail screen has a page per medium, chosen by its type. */
@RunWith(RobolectricTestRunner.class)
public class MediaPagesTest {

    @Rule
    public final MainScreens app = new MainScreens();

    private static Controller page(ViewPager pager, int position) {
        // Entry 0 of a page router's backstack is the controller the adapter placed on that page.
        return ((RouterPagerAdapter) pager.getAdapter()).getRouter(position).getBackstack().get(0).controller();
    }

    @Test
    public void pictureAudioAndVideoPages() throws Exception {
        MainActivity activity = app.start();
        app.open(new ItemController().setItemId(2));
        ItemController item = app.top(ItemController.class, s -> showsText(s.getView(), "Pejzaż z rzeką"));
        ViewPager pager = item.getView().findViewById(R.id.custom_viewpager);
        // Showing page 1 makes the pager, with ViewPager's default offscreen limit of one, build
        // both neighbours, so pages 0, 1 and 2 all have controllers.
        pager.setCurrentItem(1, false);
        settle();
        assertTrue(page(pager, 0) instanceof ControllerVPPicture);
        assertTrue(page(pager, 2) instanceof ControllerVPMP4);

        // The audio page plays its file through the player service.
        ((ControllerVPMP3) page(pager, 1)).imageButton.performClick();
        // Playback starts after the click returns, hence the polling.
        waitUntil(() -> activity.getPlayerService().isPlaying());
        assertTrue(activity.getPlayerService().getCurrentSource().endsWith("/files/audio.mp3"));

        // Past the video and back: the picture page is built again; its zoom button opens the gallery.
        pager.setCurrentItem(2, false);
        settle();
        pager.setCurrentItem(0, false);
        settle();
        ((ControllerVPPicture) page(pager, 0)).zoomBtn.performClick();
        settle();
        assertTrue(app.top() instanceof GalleryController);
    }
}
