/*
 * Imitates the intent that Play services geofencing sends by building an explicit intent to
 * GeofenceTransitionsIntentService with the transition and error-code extras. It runs the
 * service's onHandleIntent synchronously and reads back the notification posted under the
 * transition number, which serves as its id.
 */
package pl.belrador.app.geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J43: the geofencing intent of the host reaches the declared service, which posts its alert. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTransitionsIntentServiceTest {

    /** The intent the host's geofencing sends: the transition and, on failure, an error code. */
    private static Notification deliver(int transition, int errorCode) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, GeofenceTransitionsIntentService.class)
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("gms_error_code", errorCode);
        // Checks that the service is declared in the manifest; calling onHandleIntent directly
        // would work even for an undeclared service.
        assertNotNull(app.getPackageManager().resolveService(intent, 0));
        Robolectric.buildIntentService(GeofenceTransitionsIntentService.class, intent).create().get().onHandleIntent(intent);
        // The notification id equals the transition code, so each kind gets its own slot (1 enter,
        // 2 exit, 4 dwell), and a missing one comes back null.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(transition);
    }

    @Test
    public void dwellingPostsTheInAlert() {
        Notification notification = deliver(4, -1);
        assertNotNull(notification);
        assertEquals("FenceGeo", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("IN", notification.extras.getString(Notification.EXTRA_SUMMARY_TEXT));
    }

    @Test
    public void enteringAndLeavingPostTheirAlertsAndAnErrorNothing() {
        assertEquals("ENTER", deliver(1, -1).extras.getString(Notification.EXTRA_SUMMARY_TEXT));
        assertEquals("EXIT", deliver(2, -1).extras.getString(Notification.EXTRA_SUMMARY_TEXT));
        // The same dwell transition posts nothing once a non-negative error code is set, so -1 is
        // what marks an intent without an error.
        assertNull(deliver(4, 1000));
    }
}
