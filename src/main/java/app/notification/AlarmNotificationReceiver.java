package app.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

import java.util.Date;

/**
 * {@link android.content.BroadcastReceiver} to handle the {@link NotificationService} startup at the given
 * schedule.
 */
public class AlarmNotificationReceiver extends WakefulBroadcastReceiver {

    /**
     * Set an {@link AlarmManager alarm} to start the {@link NotificationService}.
     *
     * @param applicationContext Application context of this app
     * @param alarmTime          When to schedule this alarm
     */
    public static void scheduleAlarm(Context applicationContext, Date alarmTime, String text, int code) {

        // The request code passed as code separates alarms, so equal codes replace each other's
        // pending intent.
        final AlarmManager alarmManager = (AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE);
        final PendingIntent notificationPendingIntent = createStartPendingIntent(applicationContext, text, code);

        // On Android M and later only setExactAndAllowWhileIdle fires during Doze; KitKat and
        // later need setExact for exact timing, and older versions fire exactly with set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime.getTime(), notificationPendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime.getTime(), notificationPendingIntent);
        } else
            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime.getTime(), notificationPendingIntent);
    }

    /**
     * Translates alarm broadcasts into service intents; an unknown action starts nothing.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        Intent nextIntent = null;

        // Used when the broadcast has no extras, so the service still gets a non-null title extra.
        final String EMPTY_STRING = "";

        if ("ACTION_START_NOTIFICATION_SERVICE".equals(action)) {
            Log.i(AlarmNotificationReceiver.class.getSimpleName(), "onReceive from alarm, starting notification service");
            nextIntent = NotificationService.buildStartIntent(context,
                    intent.getExtras() != null
                            ? intent.getExtras().getString("EVENT_TITLE")
                            : EMPTY_STRING);
        } else if ("ACTION_START_END_OF_ACCESS".equals(action)) {
            // The end-of-access alarm carries its text under "TITLE", not "EVENT_TITLE", and the
            // service tells the two apart by which key exists.
            nextIntent = NotificationService.buildEndOfAccessIntent(context,
                    intent.getExtras() != null
                            ? intent.getExtras().getString("TITLE")
                            : EMPTY_STRING);

        } else if ("ACTION_DELETE_NOTIFICATION".equals(action)) {
            Log.i(AlarmNotificationReceiver.class.getSimpleName(), "onReceive delete notification action, starting notification service to handle delete");
            nextIntent = NotificationService.buildDeleteIntent(context);
        }
        // startWakefulService holds a wake lock that the service releases in
        // completeWakefulIntent.
        if (nextIntent != null) {
            // Start the service, keeping the device awake while it is launching.
            startWakefulService(context, nextIntent);
        }
    }

    /**
     * Create an intent that will start a {@link NotificationService}
     *
     * @param context Application context.
     * @return The pending intent used to start a {@link NotificationService}
     */
    private static PendingIntent createStartPendingIntent(Context context, String eventTitle, int notificationId) {
        // Explicit target plus action must match onReceive's "ACTION_START_NOTIFICATION_SERVICE"
        // branch.
        final Intent intent = new Intent(context, AlarmNotificationReceiver.class);
        intent.putExtra("EVENT_TITLE", eventTitle);
        intent.setAction("ACTION_START_NOTIFICATION_SERVICE");
        Log.e("NotificationEvent", "getStartPendingIntent: creating notification of code: " + notificationId);
        // FLAG_UPDATE_CURRENT replaces the title extra of an existing alarm with the same
        // notificationId instead of keeping the old one.
        return PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }


}
