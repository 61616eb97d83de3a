/*
 * Builds and posts a notification on the worker thread of an IntentService.
 * AlarmNotificationReceiver starts it through startWakefulService with intents from
 * buildStartIntent, buildEndOfAccessIntent or buildDeleteIntent. onHandleIntent dispatches on the
 * intent's action. The start and end-of-access intents share one action, and showNotification
 * tells them apart only by whether an EVENT_TITLE extra is present. Each posted notification takes
 * a fresh id from UiStyles.nextNotificationId.
 */
package app.notification;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import pl.belrador.app.application.ThisApplication;

import pl.belrador.app.start_section.start.StartActivity;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.R;

/**
 * {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class NotificationService extends IntentService {
    public NotificationService() {
        // The name passed to IntentService is used to name its worker thread.
        super(NotificationService.class.getSimpleName());
    }

    /**
     * Builds an intent that starts this service to show a notification with the given event title.
     *
     * @see IntentService
     */
    public static Intent buildStartIntent(Context context, final String title) {
        Intent intent = new Intent(context, NotificationService.class);
        intent.putExtra("EVENT_TITLE", title);
        intent.setAction("ACTION_START");

        return intent;
    }

    public static Intent buildEndOfAccessIntent(Context context, final String title) {
        Intent intent = new Intent(context, NotificationService.class);
        intent.putExtra("TITLE", title);
        // Shares ACTION_START with buildStartIntent; only the extra key differs, and the missing
        // EVENT_TITLE is what makes showNotification use the end-of-access text.
        intent.setAction("ACTION_START");

        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The finally block releases the wake lock taken by startWakefulService even if building
        // the notification throws.
        try {
            final String action = intent.getAction();
            // These are two separate checks; any other or null action shows nothing but still
            // reaches the finally block.
            if ("ACTION_START".equals(action)) {
                showNotification(intent);
            }
            if ("ACTION_DELETE".equals(action)) {
                handleDeleteNotification(intent);
            }
        } finally {
            // release lock
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
    }

    public static Intent buildDeleteIntent(Context context) {
        Intent intent = new Intent(context, NotificationService.class);
        intent.setAction("ACTION_DELETE");

        return intent;
    }

    private void showNotification(Intent intent) {
        String messageToDisplay;
        String headerText;

        // Both start builders put an extra, so intents built by them carry a bundle.
        Bundle bundle = intent.getExtras();

        // An empty-string title still takes this branch; only an absent or null EVENT_TITLE falls
        // through to the end-of-access text.
        if (bundle.get("EVENT_TITLE") != null) {

            // The fallback argument is unused here, because the check above has already ruled out
            // a null value.
            messageToDisplay = bundle.getString("EVENT_TITLE", getString(R.string.no_internet_connection_retry_btn));
            headerText = getString(R.string.no_internet_connection_retry_btn);


        } else {
            // Without a TITLE extra, a fixed fallback text is shown.
            messageToDisplay = bundle.getString("TITLE", "Koniec dostępu!");
            headerText = getString(R.string.about);

        }
        Log.e("NotificationIntent", "processStartNot: " + messageToDisplay);

        // The same channel id goes to the builder and to the channel created below; on Android O
        // and later the two must match for the notification to show.
        String channelId = getString(R.string.notification_beacon);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getApplicationContext(), channelId);


        notificationBuilder.setTicker(getString(R.string.about));
        notificationBuilder.setContentTitle(headerText);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.material_blue_grey_900));
        notificationBuilder.setContentText(messageToDisplay);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        notificationBuilder.setSmallIcon(R.drawable.navto_small);
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(messageToDisplay);
        notificationBuilder.setStyle(bigText);
        notificationBuilder.setSound(defaultSoundUri);
        // The LED takes its color from the app settings and blinks 300 ms on, 1000 ms off.
        notificationBuilder.setLights(ThisApplication.getSettings().getAppInfo().getColorApplicationValue(), 300, 1000); //set light

        // The pattern starts with a wait: 0 ms, then 500 on, 500 off, 500 on, 500 off, 500 on.
        notificationBuilder.setVibrate(new long[]{0, 500, 500, 500, 500, 500}); //set vibration

        // One id serves as both the PendingIntent request code and the notify id. Separate
        // notifications therefore neither replace each other nor overwrite each other's tap intent
        // under FLAG_UPDATE_CURRENT.
        int id = UiStyles.nextNotificationId(getApplicationContext());
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                id,
                new Intent(this, StartActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder.setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Running this for every notification does no harm, since creating a channel that
            // already exists only updates its name.
            notificationManager.createNotificationChannel(channel);

        }

        notificationManager.notify(id, notificationBuilder.build());


    }

    /**
     * Handle scheduled notification deletion.
     *
     * @param intent Intent that started this service
     */
    private void handleDeleteNotification(Intent intent) {
        // Delete requests are only logged.
        Log.e("NotificationIntent", "processDeleteNotification: ");

    }

}
