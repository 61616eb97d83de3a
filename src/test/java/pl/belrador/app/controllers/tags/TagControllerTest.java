/*
 * Checks the topic subscriptions opened from the inbox of module 12. reopen goes back to the inbox
 * and opens a new TagController, waiting until its six chips are shown. subscribedOnTheServer asks
 * the API which tag ids are kept for the device. A tapped chip has to reach the server, show as
 * selected after a reload, and still be kept for the device after signing in. When the server is
 * unreachable, the selection and the chip colour return to unselected.
 */
package pl.belrador.app.controllers.tags;

import static org.junit.Assert.assertEquals;
import static pl.belrador.app.TestSupport.settle;
import static pl.belrador.app.TestSupport.waitUntil;

import android.graphics.Color;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.controllers.notifications_list.NotificationsListController;
import pl.belrador.app.controllers.tags.chips.TagChip;
import pl.belrador.app.utils.UserSessionStore;

/** J24: a tag tapped in the topic subscriptions (from the inbox) is kept by the server for the device and shows after a reload. */
@RunWith(RobolectricTestRunner.class)
public class TagControllerTest {

    @Rule
    public final MainScreens app = new MainScreens();

    /** Goes back to the inbox and opens the subscriptions again: a new screen that asks the server. */
    private TagController reopen(TagController old) {
        // The first call has no screen to leave, so it passes null and opens straight from the
        // inbox.
        if (old != null) {
            app.activity.onBackPressed();
            settle();
        }
        app.top(NotificationsListController.class).getView().findViewById(R.id.notification_btn_subscription).performClick();
        // s != old keeps the wait from matching the screen being left; six chips means the tags
        // have loaded.
        return app.top(TagController.class, s -> s != old && s.chipGroup.getChildCount() == 6);
    }

    private static TagChip chip(TagController screen, String name) {
        for (int i = 0; i < screen.chipGroup.getChildCount(); i++) {
            TagChip chip = (TagChip) screen.chipGroup.getChildAt(i);
            if (chip.getText().toString().equals(name)) {
                return chip;
            }
        }
        // Fails the test at once with the missing name rather than returning null.
        throw new AssertionError("no chip " + name);
    }

    private List<Integer> subscribedOnTheServer() {
        JsonObject body = new JsonObject();
        body.addProperty("uuid", UserSessionStore.getInstance(app.context).getAndroidId());
        body.addProperty("lang", "pl");
        try {
            // The request is keyed by the device's Android id and is executed synchronously.
            return app.api.fetchTagSubscribers(body).execute().body();
        } catch (IOException e) {
            // Wrapped unchecked, so the method can be called inside the waitUntil lambda.
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void aSwitchedTagIsKeptAndShownAfterAReload() throws Exception {
        app.start();
        app.tapModule(12);
        TagController tags = reopen(null);
        assertEquals(Arrays.asList(), tags.getPresenter().getSelectedIds());
        chip(tags, "Kultura").performClick();
        // Polled, since the chip click sends the change to the server in the background; Kultura
        // is tag id 2.
        waitUntil(() -> subscribedOnTheServer().equals(Arrays.asList(2)));

        tags = reopen(tags);
        assertEquals(Arrays.asList(2), tags.getPresenter().getSelectedIds());
        // A selected chip takes the colour #3D5A80 and an unselected one is transparent.
        assertEquals(Color.parseColor("#3D5A80"), chip(tags, "Kultura").getChipBackgroundColor().getDefaultColor());
        assertEquals(Color.TRANSPARENT, chip(tags, "Sport").getChipBackgroundColor().getDefaultColor());

        // Signed in, the switch is still kept for the device.
        app.signIn();
        chip(tags, "Sport").performClick();
        // After sign-in the list grows to [2, 3], so the device's earlier switch is kept as well.
        waitUntil(() -> subscribedOnTheServer().equals(Arrays.asList(2, 3)));
        tags = reopen(tags);
        assertEquals(Arrays.asList(2, 3), tags.getPresenter().getSelectedIds());
    }

    @Test
    public void aSwitchThatDoesNotReachTheServerIsTakenBack() throws Exception {
        app.start();
        app.tapModule(12);
        TagController tags = reopen(null);
        // Made unreachable after the screen has loaded, so only the switch request fails.
        app.server.setReachable(false);
        chip(tags, "Kultura").performClick();
        waitUntil(() -> tags.getPresenter().getSelectedIds().isEmpty());
        // Lets the chip redraw after the selection is taken back, before its colour is read.
        settle();
        assertEquals(Color.TRANSPARENT, chip(tags, "Kultura").getChipBackgroundColor().getDefaultColor());
    }
}
