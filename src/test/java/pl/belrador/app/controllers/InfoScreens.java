package pl.belrador.app.controllers;

import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.robolectric.RuntimeEnvironment;

import app.api2.ApiClient;
import app.api2.ApiService;
import io.realm.Realm;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;

/** MainActivity with what the start screen stores first: the config (app/info) and the tags (tags/list). */
public final class InfoScreens {

    private InfoScreens() {
    }

    public static MainActivity startMain() {
        // Retrofit hands replies to the main thread only on Android, which it knows by this name.
        System.setProperty("java.vm.name", "Dalvik");
        // A device always has an ANDROID_ID (the app's device uuid); Robolectric starts without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        TestSupport.backend();
        ApiService api = ApiClient.createService(ApiService.class);
        JsonObject body = new JsonObject();
        body.addProperty("uuid", "device");
        body.addProperty("lang", "pl");
        try {
            ThisApplication.getSettings().setAppInfo(api.fetchAppInfo(body).execute().body());
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealm(api.fetchTags(body).execute().body());
            realm.commitTransaction();
            realm.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ContentScreens.startMain();
    }

    public static int rows(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
