package pl.belrador.app.application;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.util.Log;

import c.d.a.a.i.c_2;
import c.d.b.p;
import c.d.b.x;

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
import lib.core.app.platform.application.BaseApplication;
import lib.core.app.platform.config.ConfigHelper;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.connection.ConnectionBroadcast;
import pl.belrador.app.qblib.views.CalendarView;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.utils.UserPreferences;
import pl.belrador.app.utils.UserSessionStore;

public class ThisApplication extends BaseApplication {


    private Tracker tracker;
    private static ThisApplication instance;
    private AppConfig startConfig;

    private static UserPreferences settings;

    public static ThisApplication getInstance() {
        return instance;
    }

    public static UserPreferences getSettings() {
        return settings;
    }

    @Override
    public void onApplicationCreate() {
        // Static accessors read this field, so it is set first, before any library setup below can
        // call back into the application.
        instance = this;

        d.a.a.a.f_2.a(this, new Crashlytics());
        f.a.a.a.a_2.a(this);
        CalendarView.initMonthNames(this);
        FacebookSdk.a(getString(R.string.facebook_app_id));
        FacebookSdk.c(getApplicationContext());
        // The static settings must exist before startConfig is read from getSettings() further
        // down and before setLocale is called.
        settings = new UserPreferences(getApplicationContext());
        ConfigHelper config = ConfigHelper.getInstance(getApplicationContext());

        // The helper is a shared instance, so initialize runs only when it has not already been
        // initialized.
        if(!config.isInitialized()) {
            config.initialize();
        }

        // Realm has to be initialized with this context before any configuration is built or set
        // as the default.
        Realm.a(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.a("DATA_pl.belrador.app");
        builder.a(1L);
        builder.b();
        RealmConfiguration config2 = builder.a();
        Realm.b(config2);

        //Pick config out of UserPreferences
        startConfig = getSettings().getAppInfo();

        // The advertising id lookup can block, so it runs on a background executor instead of the
        // main thread.
        AsyncTask.execute(new AdvertisingIdRunnable(this));

        FirebaseApp.a(getApplicationContext());
        FirebaseMessaging.a().a("all");

        // The callback runs asynchronously after this method returns; on failure the token is only
        // logged and never sent.
        FirebaseInstanceId.c().d().a((c_2<InstanceIdResult>) task -> {

            if (!task.e()) {
                Log.w("ThisApplication", "getInstanceId failed", task.a());
                return;
            }

            // Send the instance id token to the backend
            ApiService apiService = ApiClient.createService(ApiService.class);
            x params = new x();

            params.a("uuid", new p().b(UserSessionStore.getInstance(getApplicationContext()).getAndroidId()));
            params.a("firebase_token", new p().b(task.b().a()));
            params.a("type", new p().b(Integer.valueOf(1)));

            // The request is asynchronous and FirebaseTokenCallback handles the result on its own.
            apiService.updateFirebaseToken(params).a(new FirebaseTokenCallback(this));

        });

    }



    @Override
    public void onApplicationTerminate() {

    }

    /**
     * Synchronized so concurrent callers cannot create two trackers. Returns null while the config
     * has no analytics key. Assumes onApplicationCreate already set startConfig.
     */
    public synchronized Tracker getTracker() {

        if (tracker == null && startConfig.getGoogleAnalyticsKey() != null) {
            //Key From Config
            GoogleAnalytics analyticsInstance = GoogleAnalytics.a(this);
            tracker = analyticsInstance.b(startConfig.getGoogleAnalyticsKey());

            //CurrentApp ID
            tracker.g(startConfig.getMobileSdkAppId());
        }
        return tracker;
    }

    /**
     * Switches the process default locale and the application resources to the saved app language;
     * screens that are already created keep their text until they reload it.
     */
    public static void setLocale(Context context) {
        Locale locale = new Locale(getSettings().getCurrentAppLang().getCode());
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        context.getApplicationContext().getResources().updateConfiguration(configuration, null);
    }

    @SuppressWarnings("unused")
    public void setConnectionListener(ConnectionBroadcast.ConnectionListener listener) {
        // The listener is stored in a static field, so it is shared by every caller and the last
        // one set wins.
        ConnectionBroadcast.listener = listener;
    }

}
