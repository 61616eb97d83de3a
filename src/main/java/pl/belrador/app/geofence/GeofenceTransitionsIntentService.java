/*
 * Handles geofence transition intents on the IntentService worker thread, posting a fixed-text
 * notification for dwell, enter or exit and doing nothing for any other transition. A malformed
 * event is logged and dropped. The transition value doubles as the notification ID, so a repeat of
 * the same transition replaces its earlier notification, while different transitions appear side
 * by side.
 */
package pl.belrador.app.geofence;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.GeofencingEvent;

import pl.belrador.app.R;

public class GeofenceTransitionsIntentService extends IntentService {

    public GeofenceTransitionsIntentService() {
        // The string names the worker thread that runs onHandleIntent.
        super("GeofenceQr");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Built from the intent sent by location services; hasError covers events that carry an
        // error code instead of a transition.
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event.hasError()) {
            Log.e("GeoQr", "ERROR");
            return;
        }
        Log.e("GeoQr", "DUPA");

        int transition = event.getGeofenceTransition();
        // 4 is the dwell transition
        if(transition == 4) {
            Log.e("GeoQr", "CHOPIE JESTES IN");
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            String NOTIFICATION_CHANNEL_DEFAULT_ID = getString(R.string.notiication_default_channel);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_DEFAULT_ID)
                    .setTicker("FenceGeo")
                    .setContentTitle("FenceGeo")
                    .setSmallIcon(R.drawable.ic_directions_walk_black_24dp);
            final NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle();
            notificationStyle.setBigContentTitle("FenceGeo");
            notificationStyle.setSummaryText("IN");
            notificationBuilder.setStyle(notificationStyle)
                    .setContentText("Jestes w Geofenc!")
                    .setSound(soundUri)
                    .setVibrate(new long[]{0, 500, 500, 500, 500, 500})
                    .setLights(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary), 300, 1000)
                    .setAutoCancel(true);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

// Since android Oreo notification channel is needed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Creating an already existing channel ID leaves its current importance unchanged,
                // so this runs on every event.
                NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_DEFAULT_ID,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            notificationManager.notify(transition, notificationBuilder.build());
        }

        // 1 is the enter transition, 2 the exit transition
        if(transition == 1 || transition == 2) {
            event.getTriggeringGeofences();
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            String NOTIFICATION_CHANNEL_DEFAULT_ID = getString(R.string.notiication_default_channel);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_DEFAULT_ID)
                    .setTicker("FenceGeo")
                    .setContentTitle("FenceGeo")
                    .setSmallIcon(R.drawable.ic_directions_walk_black_24dp);
            final NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle();
            notificationStyle.setBigContentTitle("FenceGeo");
            // The one ternary picks both the summary and the body text, e.g. transition 2 yields
            // EXIT with the exit sentence.
            notificationStyle.setSummaryText(transition == 1 ? "ENTER" : "EXIT");
            notificationBuilder.setStyle(notificationStyle)
                    .setContentText(transition == 1 ? "Wszedłeś do Geofenca!" : "Wyszedłeś z Geofenca!")
                    .setSound(soundUri)
                    .setVibrate(new long[]{0, 500, 500, 500, 500, 500})
                    .setLights(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary), 300, 1000)
                    .setAutoCancel(true);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

// Since android Oreo notification channel is needed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_DEFAULT_ID,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            // Enter and exit use IDs 1 and 2, each with its own text.
            notificationManager.notify(transition, notificationBuilder.build());
        }
    }
}
