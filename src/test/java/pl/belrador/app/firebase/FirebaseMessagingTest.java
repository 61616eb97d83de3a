/*
 * Drives the push service directly. It starts the app through the MainScreens rule, hands
 * FirebaseMessaging a RemoteMessage made only of data fields, and reads what was posted from
 * Robolectric's shadow NotificationManager. Each notification's content PendingIntent is unwrapped
 * to its saved Intent so the target activity and action extras can be checked. Those extras are
 * then replayed into MainActivity to reach the named screen. Token refresh is checked through the
 * log line it writes under its tag.
 */
package pl.belrador.app.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pl.belrador.app.TestSupport.waitUntil;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import pl.belrador.app.MainScreens;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.notifications_list.NotificationsListController;
import pl.belrador.app.start_section.start.StartActivity;
import pl.belrador.app.utils.UserSessionStore;

/** J42: a push message becomes a notification that opens the app on the screen the message names. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingTest {

    @Rule
    public final MainScreens app = new MainScreens();

    /**
     * Action 12 with details 0 and the single tag 5 are the values the first test traces to the
     * inbox screen and to the tag colour.
     */
    private static RemoteMessage push(String lang) {
        return new RemoteMessage.Builder("app")
                .addData("title", "Nowy koncert").addData("body", "Zapraszamy w sobotę.").addData("lang", lang)
                .addData("tags", "[5]").addData("action", "12").addData("details", "0").build();
    }

    private NotificationManager notifications() {
        return app.context.getSystemService(NotificationManager.class);
    }

    @Test
    public void aPushOpensTheScreenItNames() throws Exception {
        app.start();
        // setupService creates the service through its lifecycle, so onMessageReceived runs on an
        // instance that is already set up.
        Robolectric.setupService(FirebaseMessaging.class).onMessageReceived(push("pl"));
        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Nowy koncert", shadowOf(shown).getContentTitle().toString());
        // The colour of its one tag (Koncerty).
        assertEquals(Color.parseColor("#1E6FA8"), shown.color);

        // getSavedIntent gives back the Intent wrapped in the PendingIntent, so its target and
        // extras are read without sending it.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(12, open.getExtras().getInt("action_id"));
        assertEquals(0, open.getExtras().getInt("action_detail_id"));
        // A second push's notification opens its own screen, not the first one's.
        Robolectric.setupService(FirebaseMessaging.class).onMessageReceived(new RemoteMessage.Builder("app")
                .addData("title", "Nowa wystawa").addData("body", "Od poniedziałku.").addData("lang", "pl")
                .addData("tags", "[5]").addData("action", "6").addData("details", "2").build());
        // The second notification is picked by title, not by position, so the test does not depend
        // on the list's order.
        Notification second = shadowOf(notifications()).getAllNotifications().stream()
                .filter(n -> "Nowa wystawa".equals(shadowOf(n).getContentTitle().toString())).findFirst().get();
        assertEquals(6, shadowOf(second.contentIntent).getSavedIntent().getExtras().getInt("action_id"));
        // The start screen hands the extras on to MainActivity, which opens module 12 (the inbox).
        app.launch(new Intent(app.context, MainActivity.class).putExtras(open.getExtras()));
        // Expects the notifications list controller to be the screen on top after the launch.
        app.top(NotificationsListController.class);
    }

    @Test
    public void aNewTokenIsSentAndAccepted() throws Exception {
        app.start();
        Robolectric.setupService(FirebaseMessaging.class).onNewToken("token-1");
        // The token result arrives asynchronously, so the test polls until the FirebaseToken tag
        // has a log line; the first one must read OK.
        waitUntil(() -> !ShadowLog.getLogsForTag("FirebaseToken").isEmpty());
        assertEquals("OK", ShadowLog.getLogsForTag("FirebaseToken").get(0).msg);
    }

    @Test
    public void aPushInAnotherLanguageOrWithPushesOffIsDropped() throws Exception {
        app.start();
        FirebaseMessaging service = Robolectric.setupService(FirebaseMessaging.class);
        service.onMessageReceived(push("en"));
        // Pushes are turned off only after the English message, so that one is refused by language
        // alone and the Polish one by the setting; both must leave zero notifications.
        UserSessionStore.getInstance(app.context).setPushEnabled(false, app.context);
        service.onMessageReceived(push("pl"));
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
    }
}
