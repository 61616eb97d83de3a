package pl.belrador.app.controllers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.api2.ApiClient;
import app.api2.ApiService;
import app.storage.FileStorage;
import io.realm.Realm;
import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.category_coupons.list.model.Tag;
import pl.belrador.app.start_section.model.config.CaseInsensitiveKey;
import pl.belrador.app.start_section.model.config.IconMappedConfig;
import pl.belrador.app.start_section.model.menu.MenuModule;
import pl.belrador.app.utils.UserSessionStore;

/**
 * What the start screens leave behind (config with its icons, language, tags and, when signed in, a
 * session of the sample user, else the empty token of a guest), then MainActivity; its dashboard tiles
 * and the screen on top.
 */
public final class MainScreens {

    /** The icon files by URL, fetched once: every test starts with an empty file store. */
    private static final Map<String, byte[]> ICONS = new HashMap<>();
    private static final List<ActivityController<MainActivity>> OPEN = new ArrayList<>();

    private MainScreens() {
    }

    public static MainActivity open(boolean signedIn) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        ApiService api = ApiClient.createService(ApiService.class);
        JsonObject body = new JsonObject();
        body.addProperty("lang", "pl");
        IconMappedConfig config = api.fetchAppInfo(body).execute().body();
        for (MenuModule module : config.getModules()) {
            config.getMapIconsSvg().put(module.getName(), module.getUrlIconSvg());
        }
        ThisApplication.getSettings().setAppInfo(config);
        for (Map.Entry<String, String> icon : config.getMapIconsSvg().entrySet()) {
            if (!ICONS.containsKey(icon.getValue())) {
                try (InputStream in = new URL(icon.getValue()).openStream()) {
                    ICONS.put(icon.getValue(), in.readAllBytes());
                }
            }
            FileStorage.peekInstance().saveStream(new ByteArrayInputStream(ICONS.get(icon.getValue())), icon.getKey(), FileStorage.MediaFolder.SVGs);
        }
        CaseInsensitiveKey pl = new CaseInsensitiveKey();
        pl.setValue("pl");
        ThisApplication.getSettings().setCurrentAppLang(pl);
        List<Tag> tags = api.fetchTags(body).execute().body();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(tags);
        realm.commitTransaction();
        realm.close();
        String token = "";
        if (signedIn) {
            body.addProperty("email", "anna.nowak@example.com");
            body.addProperty("password", "Haslo123!");
            token = api.loginWithEmail(body).execute().body().getToken();
        }
        // a guest's token is empty, as after a logout
        UserSessionStore.getInstance(context).saveUserToken(token, context);
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        OPEN.add(started);
        TestSupport.waitUntil(() -> true);
        return started.get();
    }

    /** Closes the activities the test opened, so their screens leave the event bus. */
    public static void closeAll() {
        for (ActivityController<MainActivity> started : OPEN) {
            started.pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** Taps the dashboard tile of the module, as a user does. */
    public static void tapModule(MainActivity activity, int moduleId) {
        activity.getClickListener(moduleId).onClick(activity.findViewById(R.id.controller_container));
        TestSupport.waitUntil(() -> true);
    }

    public static Router router(MainActivity activity) {
        return Conductor.attachRouter(activity, (ViewGroup) activity.findViewById(R.id.controller_container), null);
    }

    /** The screen on top, once it is of the given class. */
    @SuppressWarnings("unchecked")
    public static <T extends Controller> T top(MainActivity activity, Class<T> type) {
        until(() -> {
            List<?> stack = router(activity).getBackstack();
            return !stack.isEmpty() && type.isInstance(router(activity).getBackstack().get(stack.size() - 1).controller());
        });
        List<com.bluelinelabs.conductor.RouterTransaction> stack = router(activity).getBackstack();
        return (T) stack.get(stack.size() - 1).controller();
    }

    /** Waits until the condition holds, letting the screens' animations and timers run meanwhile. */
    public static void until(BooleanSupplier condition) {
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    public static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
