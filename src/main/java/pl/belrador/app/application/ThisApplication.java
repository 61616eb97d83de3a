/*
 * Sets up the whole app and gives static access to shared objects. setUp, an override of
 * ActivityTrackingApplication, publishes the instance and the UserPreferences, starts crash
 * reporting, date-time support, calendar month names, the Facebook SDK and a default Realm
 * configuration, then loads the stored AppConfig. It next starts the advertising ID lookup in the
 * background and, once Firebase returns an instance ID, posts that token with the Android ID to
 * the backend. getTracker builds the analytics tracker from the loaded config on first need, and
 * setLocale applies the stored language to a context's resources.
 */
package pl.belrador.app.application;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Locale;

import app.api2.ApiClient;
import app.api2.ApiService;
import app.lifecycle.ActivityTrackingApplication;
import app.storage.FileStorage;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.connection.ConnectionBroadcast;
import pl.belrador.app.qblib.views.CalendarView;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.utils.UserPreferences;
import pl.belrador.app.utils.UserSessionStore;

public class ThisApplication extends ActivityTrackingApplication {


    private Tracker tracker;
    /**
     * Assigned only in setUp, so getInstance returns null until that has run.
     */
    private static ThisApplication instance;
    /**
     * Loaded from UserPreferences in setUp; it supplies the analytics key and app ID that
     * getTracker uses.
     */
    private AppConfig startConfig;

    /**
     * Static and read by setLocale, so a call to setLocale before setUp assigns it throws a
     * NullPointerException.
     */
    private static UserPreferences settings;

    public static ThisApplication getInstance() {
        return instance;
    }

    public static UserPreferences getSettings() {
        return settings;
    }

    @Override
    public void setUp() {
        instance = this;

        io.fabric.sdk.android.Fabric.with(this, new Crashlytics());
        net.danlew.android.joda.JodaTimeAndroid.init(this);
        CalendarView.initMonthNames(this);
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(getApplicationContext());
        settings = new UserPreferences(getApplicationContext());
        FileStorage config = FileStorage.getInstance(getApplicationContext());

        if(!config.isFirstLaunch()) {
            config.markFirstLaunchDone();
        }

        // Realm.init must run before the configuration is built; with
        // deleteRealmIfMigrationNeeded, a stored schema that differs is deleted rather than
        // migrated, so its local data is lost.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name("DATA_pl.belrador.app");
        builder.schemaVersion(1L);
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config2 = builder.build();
        Realm.setDefaultConfiguration(config2);

        //Pick config out of UserPreferences
        startConfig = getSettings().getAppInfo();

        // AsyncTask.execute puts the blocking lookup on AsyncTask's shared serial executor,
        // keeping it off the main thread.
        AsyncTask.execute(new AdvertisingIdRunnable(this));

        // Firebase must be initialised before the messaging and instance ID calls below; every
        // install subscribes to the topic "all".
        FirebaseApp.initializeApp(getApplicationContext());
        FirebaseMessaging.getInstance().subscribeToTopic("all");

        // The listener runs when the token request completes; on failure the exception is logged
        // and nothing is sent.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener((OnCompleteListener<InstanceIdResult>) task -> {

            if (!task.isSuccessful()) {
                Log.w("ThisApplication", "getInstanceId failed", task.getException());
                return;
            }

            // Send the instance id token to the backend
            ApiService apiService = ApiClient.createService(ApiService.class);
            // Request body: uuid is the Android ID from UserSessionStore, firebase_token is the
            // new token and type is the fixed integer 1; Gson turns each value into a JSON
            // primitive.
            JsonObject params = new JsonObject();

            params.add("uuid", new Gson().toJsonTree(UserSessionStore.getInstance(getApplicationContext()).getAndroidId()));
            params.add("firebase_token", new Gson().toJsonTree(task.getResult().getToken()));
            params.add("type", new Gson().toJsonTree(Integer.valueOf(1)));

            // enqueue sends the request asynchronously, and FirebaseTokenCallback only logs the
            // result.
            apiService.updateFirebaseToken(params).enqueue(new FirebaseTokenCallback(this));

        });

    }



    @Override
    public void onAllActivitiesClosed() {

    }

    /**
     * Synchronized so concurrent callers cannot create two trackers. Returns null while the config
     * has no analytics key. Assumes setUp already set startConfig.
     */
    public synchronized Tracker getTracker() {

        // The first call that finds a key creates the tracker, and later calls return that same
        // object.
        if (tracker == null && startConfig.getGoogleAnalyticsKey() != null) {
            //Key From Config
            GoogleAnalytics analyticsInstance = GoogleAnalytics.getInstance(this);
            tracker = analyticsInstance.newTracker(startConfig.getGoogleAnalyticsKey());

            //CurrentApp ID
            tracker.setAppId(startConfig.getMobileSdkAppId());
        }
        return tracker;
    }

    public static void setLocale(Context context) {
        // The Locale is built from the stored language value alone, so it has no country part; for
        // example, a value of "en" gives Locale("en").
        Locale locale = new Locale(getSettings().getCurrentAppLang().getValue());
        // This also changes the JVM default, so String.format and other locale-aware calls follow
        // the app language.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        // Updates the application context's resources rather than the given context's own; null
        // display metrics leave the current metrics in place.
        context.getApplicationContext().getResources().updateConfiguration(configuration, null);
    }

    @SuppressWarnings("unused")
    public void setConnectionListener(ConnectionBroadcast.ConnectionListener listener) {
        // Writes a static field of ConnectionBroadcast, so the listener is shared across the
        // process and replaces any earlier one.
        ConnectionBroadcast.listener = listener;
    }

}
