/*
 * Initializes the app once in setUp: crash reporting, calendar month names, user preferences, file
 * storage, the Realm database, the cached startup config, the advertising ID lookup and
 * push-notification registration. The static getInstance and getSettings hand the application and
 * its preferences to other code, so they return null until setUp has run. After Firebase returns
 * an instance ID token, the token is posted to the backend with the default credentials, and the
 * reply goes to FirebaseTokenCallback. getTracker lazily builds an analytics tracker from the
 * startup config.
 */
package app.startup;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.facebook.E;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.api.ApiClient;
import app.api.ApiService;
import app.model.ApiResponse;
import app.ui.calendar.CalendarView2;
import app.lifecycle.ActivityTrackingApplication;
import app.storage.FileStorage;

import f.a.a.a.a_2;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Locale;

import pl.galvafen.app.activities.main.connectivity.ConnectivityReceiver;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.utils.SessionManager;
import pl.galvafen.app.utils.UserPreferences;
import pl.belrador.app.R;

import retrofit2.Call;

/**
 * Main application entry point and delegate for other functions
 */
public class App extends ActivityTrackingApplication {


    // static helpers
    private static App instance;
    private static UserPreferences settings;

    public static App getInstance() {
        return instance;
    }

    public static UserPreferences getSettings() {
        return settings;
    }

    private Tracker tracker;
    private AppConfig startupConfig;

    @Override
    public void onAllActivitiesClosed() {

    }

    @Override
    public void setUp() {
        // Set first so getInstance works for anything started later in this method.
        instance = this;
        Fabric.with(this, new Crashlytics()); // setup Crashlytics
        a_2.a(this);
        CalendarView2.initMonthNames(this);
        E.a(getString(R.string.endQuiz));

        E.c(getApplicationContext());


        // setup user defaults
        settings = new UserPreferences(getApplicationContext());

        //init file storage
        FileStorage fs = FileStorage.getInstance(getApplicationContext());
        if (!fs.isFirstLaunch()) {
            fs.markFirstLaunchDone();
        }

        // Realm.init must come before the configuration below is built and applied.
        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.a("DATA_pl.galvafen.app");
        builder.a(1L);
        builder.b();
        RealmConfiguration realmConfig = builder.build();

        // Use the config
        Realm.b(realmConfig);


        // load the app config and store it
        startupConfig = App.getSettings().getAppInfo();


        // get and store Advertising ID
        AsyncTask.execute(new AdIdFetcher(this));

        // FirebaseApp is initialized before FirebaseMessaging and FirebaseInstanceId are used
        // below.
        FirebaseApp.initializeApp(getApplicationContext());

        // setup FCM
        FirebaseMessaging fcm = FirebaseMessaging.getInstance();
        fcm.a("all");
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            // On failure only a warning is logged; the token is not sent and nothing retries.
            if (!task.isSuccessful()) {
                Log.w("ThisApplication", "getInstanceId failed", task.getException());
            } else {
                ApiService apiService = ApiClient.create(ApiService.class);


                // The body has three fields: uuid is the Android ID from SessionManager,
                // firebase_token is the instance ID token, and type is the constant 1.
                JsonObject tokenBody = new JsonObject();
                tokenBody.a("uuid",
                        new Gson().b(SessionManager.getInstance(getApplicationContext()).getAndroidId()));
                tokenBody.a("firebase_token",
                        new Gson().b(task.getResult().a())); // Get new Instance ID token
                tokenBody.a("type",
                        new Gson().b(Integer.valueOf(1)));


                Call<ApiResponse> call = apiService.registerFirebase(tokenBody);
                // The callback only logs the outcome; the response is not stored.
                call.enqueue(new FirebaseTokenCallback(this));
            }
        });
    }

    // getter for tracker
    public synchronized Tracker getTracker() {
        // Created once, on first use; returns null while the config has no analytics key. The
        // method is synchronized so that concurrent first calls build a single tracker.
        if (tracker == null && startupConfig.getGoogleAnalyticsKey() != null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(startupConfig.getGoogleAnalyticsKey());
            tracker.g(startupConfig.getMobileSdkAppId());
        }
        return tracker;
    }

    public static void setLocale(Context c) {

        // Uses the saved language code, for example pl gives a Locale of pl, and sets it both as
        // the JVM default and on the app's resources.
        Locale locale = new Locale(getSettings().getCurrentLang().getCode());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        c.getApplicationContext().getResources().updateConfiguration(config, null);

    }

    public void setActivityListener(ConnectivityReceiver.ConnectivityCallback connectivityCallback) {
        // Stores the callback in a static field, so each call replaces the previous listener for
        // every receiver.
        ConnectivityReceiver.listener = connectivityCallback;
    }
}
