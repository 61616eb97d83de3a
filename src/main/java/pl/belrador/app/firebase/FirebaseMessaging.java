/*
 * Receives Firebase pushes and turns each into a system notification. A push passes only when push
 * is enabled in UserSessionStore and its lang matches the current app language. Its tag list is
 * then parsed, and it is shown either with a downloaded image or as plain big text. Both display
 * paths open a Realm instance in the shared field before building the notification, because
 * getNotificationColor reads tag colours through it, and close it afterwards. When the token
 * changes, onNewToken posts it to the server and FcmTokenCallback logs the outcome.
 */
package pl.belrador.app.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.api2.ApiClient;
import app.api2.ApiService;

import io.realm.RealmQuery;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

import pl.belrador.app.R;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.category_coupons.list.model.Tag;
import pl.belrador.app.start_section.start.StartActivity;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.utils.UserSessionStore;

public class FirebaseMessaging extends FirebaseMessagingService {

    /**
     * Opened by each show method and read by getNotificationColor, so it must be set before
     * setColor is evaluated.
     */
    private Realm realm;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // The data map holds only strings, so it goes through JSONObject to become JSON that Gson
        // can bind to PushMessage.
        JSONObject jsonObject = new JSONObject(message.getData());
        PushMessage pushMessage = (new Gson()).fromJson(jsonObject.toString(), PushMessage.class);
        if(UserSessionStore.getInstance(this.getApplicationContext()).isPushEnabled(this.getApplicationContext())){
            if(ThisApplication.getSettings().getCurrentAppLang() != null
                    && pushMessage.getLang().equals(ThisApplication.getSettings().getCurrentAppLang().getValue())) {
                try {
                    // The tags value is itself a JSON array in a string, so "[3]" becomes the list
                    // [3]. If tags is absent, Gson returns null and the loop throws; the catch
                    // leaves tagIds null, which later gives the default colour.
                    Integer[] arr = (new Gson()).fromJson(pushMessage.getTags(), Integer[].class);
                    List<Integer> list = new ArrayList<>();
                    for (Integer item : arr) {
                        list.add(item);
                    }
                    pushMessage.setTagIds(list);
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
                // The presence of image_url alone picks the custom image layout over the text
                // layout.
                if(pushMessage.getImageUrl() != null) {
                    showBigPictureNotification(pushMessage);
                } else {
                    showNotification(pushMessage);
                }
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Registers the new token under this device's Android id; the type field is sent as the
        // fixed value 1.
        final ApiService apiService = ApiClient.createService(ApiService.class);
        final JsonObject object = new JsonObject();
        object.add("uuid", (new Gson()).toJsonTree(UserSessionStore.getInstance(getApplicationContext()).getAndroidId()));
        object.add("firebase_token", (new Gson()).toJsonTree(token));
        object.add("type", (new Gson()).toJsonTree(1));
        apiService.updateFirebaseToken(object).enqueue((new FcmTokenCallback(this)));
    }

    /**
     * Glide's get() blocks until the 200×200 bitmap arrives, which works because onMessageReceived
     * runs off the main thread. If loading is interrupted or fails, no notification is posted, and
     * finally still closes Realm.
     */
    private void showBigPictureNotification(PushMessage pushMessage) {
        realm = Realm.getDefaultInstance();
        try {
            String NOTIFICATION_CHANNEL_DEFAULT_ID = getString(R.string.notiication_default_channel);
            Bitmap bitmap = Glide.with(getApplicationContext()).asBitmap()
                    .load(pushMessage.getImageUrl()).submit(200, 200).get();
            RemoteViews notificationView = new RemoteViews(getPackageName(), R.layout.notification_custom_view);
            RemoteViews notificationBigView = new RemoteViews(getPackageName(), R.layout.notification_custom_view_big);
            notificationView.setImageViewBitmap(R.id.notification_image, bitmap);
            notificationView.setTextViewText(R.id.notification_description, pushMessage.getBody());
            notificationView.setTextViewText(R.id.notification_title, pushMessage.getTitle());
            notificationBigView.setImageViewBitmap(R.id.notification_image, bitmap);
            notificationBigView.setTextViewText(R.id.notification_description, pushMessage.getBody());
            notificationBigView.setTextViewText(R.id.notification_title, pushMessage.getTitle());
            Intent intent = new Intent(getApplicationContext(), StartActivity.class);
            intent.putExtra("action_id", pushMessage.getAction());
            intent.putExtra("action_detail_id", pushMessage.getDetails());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The request code matches the notification ID and FLAG_UPDATE_CURRENT refreshes the
            // extras, so each notification opens its own push's action.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), pushMessage.getTitle().hashCode(), intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The first value is the delay before vibrating, then on and off times alternate: no
            // delay, then three 500 ms pulses separated by 500 ms pauses.
            long[] pattern = {0, 500, 500, 500, 500, 500};

            // The notification light blinks 300 ms on and 1000 ms off in the primary colour.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_DEFAULT_ID)
                    .setTicker(pushMessage.getTitle())
                    .setContentTitle(pushMessage.getTitle())
                    .setSmallIcon(R.drawable.ic_stat_logo)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomContentView(notificationView)
                    .setCustomBigContentView(notificationBigView)
                    .setContentIntent(pendingIntent)
                    .setSound(soundUri)
                    .setVibrate(pattern)
                    .setLights(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary),300,1000)
                    .setAutoCancel(true)
                    .setColor(getNotificationColor(pushMessage.getTagIds()));

            NotificationManager notificationManager =
                    (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

// Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose ID already exists does not reset its importance, so
                // running this for every message leaves the user's channel settings in place.
                NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_DEFAULT_ID,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            // The ID comes from the title's hash, so a push with the same title replaces the
            // earlier notification, while different titles stack.
            notificationManager.notify(pushMessage.getTitle().hashCode() /* ID of notification */, notificationBuilder.build());
        }catch (final InterruptedException | ExecutionException e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * Starts from the theme's alternative colour and overrides it only for exactly one non-zero
     * tag that exists in Realm. For example, [5] with a stored Tag 5 gives Tag 5's colour, while
     * [5, 7], [0], an unknown id or null keep the default.
     */
    private int getNotificationColor(final List<Integer> tags) {
        int color = UiStyles.getColor(this, UiStyles.ColorRole.alternativeColor);
        if(tags != null) {
            if(tags.size() == 1) {
                if(!tags.get(0).equals(0)) {
                    realm.beginTransaction();
                    final RealmQuery<Tag> q = realm.where(Tag.class);
                    q.equalTo("id", tags.get(0));
                    final Tag current = q.findFirst();
                    if (current != null)
                        color = current.getColor();
                    realm.commitTransaction();
                }
            }
        }
        return color;
    }

    /**
     * Text-only variant that uses the same intent extras, notification ID scheme, sound, vibration
     * and colour logic as the image path, with BigTextStyle in place of the custom views.
     */
    private void showNotification(final PushMessage pushMessage) {
        realm = Realm.getDefaultInstance();

        String NOTIFICATION_CHANNEL_DEFAULT_ID = getString(R.string.notiication_default_channel);
        Intent intent = new Intent(getApplicationContext(), StartActivity.class);
        intent.putExtra("action_id", pushMessage.getAction());
        intent.putExtra("action_detail_id", pushMessage.getDetails());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), pushMessage.getTitle().hashCode(), intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_DEFAULT_ID)
                .setTicker(pushMessage.getTitle())
                .setContentTitle(pushMessage.getTitle())
                .setSmallIcon(R.drawable.ic_stat_logo);
        final NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle();
        notificationStyle.setBigContentTitle(pushMessage.getTitle());
        notificationStyle.setSummaryText(pushMessage.getBody());
        notificationBuilder.setStyle(notificationStyle);
        notificationBuilder.setContentIntent(pendingIntent)
                .setContentText(pushMessage.getBody())
                .setSound(soundUri)
                .setVibrate(new long[]{0, 500, 500, 500, 500, 500})
                .setLights(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary),300,1000)
                .setAutoCancel(true)
                .setColor(getNotificationColor(pushMessage.getTagIds()));

        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

// Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_DEFAULT_ID,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(pushMessage.getTitle().hashCode() /* ID of notification */, notificationBuilder.build());
        // Closed after notify, since getNotificationColor has already run while the builder chain
        // was evaluated.
        realm.close();
    }
}
