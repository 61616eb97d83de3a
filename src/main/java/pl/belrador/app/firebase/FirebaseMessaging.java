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

/**
 * Receives FCM messages, filters them by user setting and language, and posts a system
 * notification; also reports refreshed tokens to the API.
 */
public class FirebaseMessaging extends FirebaseMessagingService {

    /**
     * Opened by each show method and closed at its end; getNotificationColor relies on it being
     * open.
     */
    private Realm realm;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        JSONObject jsonObject = new JSONObject(message.B());
        PushMessage pushMessage = (new Gson()).a(jsonObject.toString(), PushMessage.class);
        // Messages are dropped when the user disabled notifications or the message language
        // differs from the selected language.
        if(UserSessionStore.getInstance(this.getApplicationContext()).isNotificationsEnabled(this.getApplicationContext())){
            if(ThisApplication.getSettings().getSelectedLanguage() != null
                    && pushMessage.getLang().equals(ThisApplication.getSettings().getLanguage().getCode())) {
                try {
                    // Tags arrive as a JSON array inside a string, e.g. "[3]" becomes tagIds [3];
                    // a bad or missing value leaves tagIds null, and the message is still shown
                    // with the default color.
                    Integer[] arr = (new Gson()).a(pushMessage.getTags(), Integer[].class);
                    List<Integer> list = new ArrayList<>();
                    for (Integer item : arr) {
                        list.add(item);
                    }
                    pushMessage.setTagIds(list);
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
                // A present image_url selects the custom layout with a bitmap; otherwise a
                // big-text notification is used.
                if(pushMessage.getImageUrl() != null) {
                    showBigPictureNotification(pushMessage);
                } else {
                    showNotification(pushMessage);
                }
            }
        }
    }

    @Override
    public void b(String s) {
        super.b(s);
        final ApiService apiService = ApiClient.createService(ApiService.class);
        final JsonObject object = new JsonObject();
        // Each value goes through Gson so the JSON body carries typed elements; type 1 is sent
        // with every token update.
        object.a("uuid", (new Gson()).b(UserSessionStore.getInstance(getApplicationContext()).getUuid(getApplicationContext())));
        object.a("firebase_token", (new Gson()).b(s));
        object.a("type", (new Gson()).b(1));
        apiService.updateFirebaseToken(object).a((new FcmTokenCallback(this)));
    }

    private void showBigPictureNotification(PushMessage pushMessage) {
        realm = Realm.l();
        try {
            String NOTIFICATION_CHANNEL_DEFAULT_ID = getString(R.string.notiication_default_channel);
            // Glide get() blocks until the image downloads at 200x200; this runs on the messaging
            // service worker thread, not the main thread.
            Bitmap bitmap = Glide.b(getApplicationContext()).a()
                    .a(pushMessage.getImageUrl()).b(200, 200).get();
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
            // Request code 0 with FLAG_ONE_SHOT means every notification shares one PendingIntent
            // slot, so extras from a later push can replace earlier ones.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent,
                    PendingIntent.FLAG_ONE_SHOT);
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            long[] pattern = {0, 500, 500, 500, 500, 500};

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_DEFAULT_ID)
                    .d(pushMessage.getTitle())
                    .c(pushMessage.getTitle())
                    .e(R.drawable.ic_stat_logo)
                    .a(new NotificationCompat.e_2())
                    .b(notificationView)
                    .a(notificationBigView)
                    .a(pendingIntent)
                    .a(soundUri)
                    .a(pattern)
                    .a(ContextCompat.a(getApplicationContext(),R.color.colorPrimary),300,1000)
                    .a(true)
                    .a(getNotificationColor(pushMessage.getTagIds()));

            NotificationManager notificationManager =
                    (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

// Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_DEFAULT_ID,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            // The ID is the title hash, so two pushes with the same title replace each other and a
            // null title throws.
            notificationManager.notify(pushMessage.getTitle().hashCode() /* ID of notification */, notificationBuilder.a());
        }catch (final InterruptedException | ExecutionException e) {
            e.printStackTrace();
        } finally {
            realm.close();
        }
    }

    /**
     * Uses the color of the only tag when exactly one nonzero tag id is given; otherwise, or if
     * the tag is not stored, the theme alternative color.
     */
    private int getNotificationColor(final List<Integer> tags) {
        int color = UiStyles.getColor(this, UiStyles.ThemeColor.alternativeColor);
        if(tags != null) {
            if(tags.size() == 1) {
                if(!tags.get(0).equals(0)) {
                    // Reads inside a transaction on the realm opened by the caller.
                    realm.a();
                    final RealmQuery<Tag> q = realm.b(Tag.class);
                    q.a("id", tags.get(0));
                    final Tag current = q.b();
                    if (current != null)
                        color = current.getColor();
                    realm.d();
                }
            }
        }
        return color;
    }

    private void showNotification(final PushMessage pushMessage) {
        realm = Realm.l();

        String NOTIFICATION_CHANNEL_DEFAULT_ID = getString(R.string.notiication_default_channel);
        Intent intent = new Intent(getApplicationContext(), StartActivity.class);
        intent.putExtra("action_id", pushMessage.getAction());
        intent.putExtra("action_detail_id", pushMessage.getDetails());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_DEFAULT_ID)
                .d(pushMessage.getTitle())
                .c(pushMessage.getTitle())
                .e(R.drawable.ic_stat_logo);
        final NotificationCompat.BigTextStyle notificationStyle = new NotificationCompat.BigTextStyle();
        notificationStyle.b(pushMessage.getTitle());
        notificationStyle.c(pushMessage.getBody());
        notificationBuilder.a(notificationStyle);
        notificationBuilder.a(pendingIntent)
                .b(pushMessage.getBody())
                .a(soundUri)
                .a(new long[]{0, 500, 500, 500, 500, 500})
                .a(ContextCompat.a(getApplicationContext(),R.color.colorPrimary),300,1000)
                .a(true)
                .a(getNotificationColor(pushMessage.getTagIds()));

        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

// Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_DEFAULT_ID,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Same title-hash ID rule as the picture notification; realm is closed only if notify
        // succeeds.
        notificationManager.notify(pushMessage.getTitle().hashCode() /* ID of notification */, notificationBuilder.a());
        realm.close();
    }
}
