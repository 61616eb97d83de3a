package pl.belrador.app;

import static org.robolectric.Shadows.shadowOf;
import static pl.belrador.app.TestSupport.settle;
import static pl.belrador.app.TestSupport.waitUntil;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.api2.ApiClient;
import app.api2.ApiService;
import app.controller.ScreenConfig;
import app.storage.FileStorage;
import backend.BackendServer;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.services.PlayerService;
import pl.belrador.app.start_section.model.config.CaseInsensitiveKey;
import pl.belrador.app.start_section.model.config.IconMappedConfig;
import pl.belrador.app.start_section.model.menu.MenuModule;
import pl.belrador.app.utils.UserSessionStore;

/**
 * The app as the start screens leave it (config with its icons, Polish chosen, tags and subpages, the session of
 * the signed-in user or a guest's empty token), MainActivity on it, and what a user does there. As a JUnit rule
 * it gives each test the backend stand-in and a fresh app (TestSupport.backend()).
 */
public class MainScreens extends ExternalResource {

    public final Application context = RuntimeEnvironment.getApplication();
    public BackendServer server;
    public ApiService api;
    public MainActivity activity;
    public ActivityController<MainActivity> screen;
    private boolean signedIn;

    @Override
    protected void before() {
        server = TestSupport.backend();
        api = ApiClient.createService(ApiService.class);
    }

    /** Signs in as the login screen does: the token stored, the user from user/info kept in Realm. */
    public void signIn(String email, String password) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        body.addProperty("token", api.loginWithEmail(body).execute().body().getToken());
        UserSessionStore.getInstance(context).saveUserToken(body.get("token").getAsString(), context);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(api.fetchUserInfo(body).execute().body());
        realm.commitTransaction();
        realm.close();
        signedIn = true;
    }

    public void signIn() throws IOException {
        signIn("anna.nowak@example.com", "Haslo123!");
    }

    /** Stores what the start screens leave behind and starts MainActivity (for a guest unless signIn() came first). */
    public MainActivity start() throws IOException {
        IconMappedConfig config = api.fetchAppInfo(new JsonObject()).execute().body();
        for (MenuModule module : config.getModules()) {
            config.getMapIconsSvg().put(module.getName(), module.getUrlIconSvg());
        }
        ThisApplication.getSettings().setAppInfo(config);
        Map<String, byte[]> files = new HashMap<>();
        for (Map.Entry<String, String> icon : config.getMapIconsSvg().entrySet()) {
            if (!files.containsKey(icon.getValue())) {
                try (InputStream in = new URL(icon.getValue()).openStream()) {
                    files.put(icon.getValue(), in.readAllBytes());
                }
            }
            FileStorage.peekInstance().saveStream(new ByteArrayInputStream(files.get(icon.getValue())), icon.getKey(), FileStorage.MediaFolder.SVGs);
        }
        CaseInsensitiveKey pl = new CaseInsensitiveKey();
        pl.setValue("pl");
        ThisApplication.getSettings().setCurrentAppLang(pl);
        JsonObject body = new JsonObject();
        body.addProperty("lang", "pl");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(api.fetchTags(body).execute().body());
        realm.copyToRealmOrUpdate(api.fetchSubsites(body).execute().body());
        realm.commitTransaction();
        realm.close();
        if (!signedIn) {
            // the start screen drops the device id the server does not know as a user token
            UserSessionStore.getInstance(context).saveUserToken("", context);
        }
        // Android binds the player service for MainActivity; its audio device plays whatever source it is given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        PlayerService service = Robolectric.setupService(PlayerService.class);
        shadowOf(context).setComponentNameAndServiceForBindService(new ComponentName(context, PlayerService.class), service.onBind(new Intent()));
        return launch(null);
    }

    /** Starts MainActivity (again) on what is stored now. */
    public MainActivity launch(Intent intent) {
        screen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = screen.get();
        settle();
        return activity;
    }

    /** Taps the dashboard tile of the module. */
    public void tapModule(int module) {
        activity.getClickListener(module).onClick(activity.findViewById(R.id.controller_container));
        settle();
    }

    /** Opens the screen as the app's own links do. */
    public void open(Controller screen) {
        activity.openScreen(new ScreenConfig(screen, screen.getClass().getSimpleName(), true, false));
    }

    public Controller top() {
        Router router = Conductor.attachRouter(activity, activity.findViewById(R.id.controller_container), null);
        return router.getBackstack().get(router.getBackstackSize() - 1).controller();
    }

    /** Waits until a screen of the class is on top and shows what the test waits for, then returns it. */
    public <T extends Controller> T top(Class<T> type, Predicate<T> shown) {
        waitUntil(() -> type.isInstance(top()) && top().getView() != null && shown.test(type.cast(top())));
        settle();
        return type.cast(top());
    }

    public <T extends Controller> T top(Class<T> type) {
        return top(type, screen -> true);
    }

    /** The user has allowed location (and storage, which the route map asks for too). */
    public void allowLocation() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The map (stand-in renderer) of the map fragment shown on screen now, or null when none is shown yet. */
    public GoogleMap map() {
        GoogleMap[] map = new GoogleMap[1];
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            View view = fragment.getView();
            if (fragment instanceof SupportMapFragment && view != null && view.isAttachedToWindow()) {
                ((SupportMapFragment) fragment).getMapAsync(m -> map[0] = m);
            }
        }
        settle();
        return map[0];
    }

    public static Marker marker(GoogleMap map, String title) {
        for (Marker marker : map.getMarkers()) {
            if (title.equals(marker.getTitle())) {
                return marker;
            }
        }
        return null;
    }
}
