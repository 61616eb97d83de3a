package pl.belrador.app.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.controllers.ContentScreens.showsText;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.controller.ScreenConfig;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.ContentScreens;
import pl.belrador.app.controllers.nested.details.ItemController;

/** J41: the player service bound by MainActivity plays an item's audio guide. */
@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {

    @Test
    public void audioGuidePlaysStopsAndEndsWithTheLastClient() {
        MainActivity activity = ContentScreens.startMain();
        PlayerService player = activity.getPlayerService();
        activity.openScreen(new ScreenConfig(new ItemController().setItemId(4), "ItemController", true, false));
        ItemController item = waitForTop(activity, ItemController.class, s -> showsText(s.getView(), "Portret kupca"));

        item.getView().findViewById(pl.belrador.app.R.id.audio_floating_button).performClick();
        TestSupport.waitUntil(player::isPlaying);
        assertTrue(player.getCurrentSource().endsWith("/files/audio.mp3"));
        item.getView().findViewById(pl.belrador.app.R.id.audio_floating_button).performClick();
        assertFalse(player.isPlaying());

        // Playing again, then the last client unbinds: the player is released on its own thread.
        item.getView().findViewById(pl.belrador.app.R.id.audio_floating_button).performClick();
        TestSupport.waitUntil(player::isPlaying);
        player.onUnbind(new Intent(activity, PlayerService.class));
        TestSupport.waitUntil(() -> player.getCurrentSource() == null);
        assertFalse(player.isPlaying());
    }
}
