/*
 * Takes the PlayerService that MainActivity binds and opens item 4's detail screen. It presses the
 * item's audio button to toggle playback, then calls onUnbind itself to stand for the last client
 * leaving. Finally it waits until the player has dropped its source and stopped.
 */
package pl.belrador.app.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.TestSupport.showsText;
import static pl.belrador.app.TestSupport.waitUntil;

import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.controllers.nested.details.ItemController;

/** J41: the player service bound by MainActivity plays an item's audio guide. */
@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {

    @Rule
    public final MainScreens app = new MainScreens();

    @Test
    public void audioGuidePlaysStopsAndEndsWithTheLastClient() throws Exception {
        PlayerService player = app.start().getPlayerService();
        app.open(new ItemController().setItemId(4));
        // Waits for the item screen to show its title before taking the floating audio button, so
        // the click lands on a loaded item.
        View audio = app.top(ItemController.class, s -> showsText(s.getView(), "Portret kupca")).getView().findViewById(R.id.audio_floating_button);

        audio.performClick();
        waitUntil(player::isPlaying);
        assertTrue(player.getCurrentSource().endsWith("/files/audio.mp3"));
        audio.performClick();
        // Stopping is asserted at once, with no wait, while starting is always polled.
        assertFalse(player.isPlaying());

        // Playing again, then the last client unbinds: the player is released on its own thread.
        audio.performClick();
        waitUntil(player::isPlaying);
        player.onUnbind(new Intent(app.context, PlayerService.class));
        waitUntil(() -> player.getCurrentSource() == null);
        assertFalse(player.isPlaying());
    }
}
