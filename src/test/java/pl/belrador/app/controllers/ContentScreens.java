package pl.belrador.app.controllers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.api2.ApiClient;
import app.api2.ApiService;
import io.realm.Realm;
import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.category_coupons.list.model.Tag;
import pl.belrador.app.services.PlayerService;
import pl.belrador.app.start_section.model.config.CaseInsensitiveKey;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.utils.UserSessionStore;

/** The main activity as the content screens find it after the start, and the screen on top of it. */
public final class ContentScreens {

    private ContentScreens() {
    }

    /**
     * Backend up, its config (app/info) and tags (tags/list) stored and Polish chosen as the start screen leaves them, the player
     * service bound as Android binds it; then MainActivity.
     */
    public static MainActivity startMain() {
        TestSupport.backend();
        Application app = RuntimeEnvironment.getApplication();
        try {
            ApiService api = ApiClient.createService(ApiService.class);
            ThisApplication.getSettings().setAppInfo(api.fetchAppInfo(new JsonObject()).execute().body());
            JsonObject body = new JsonObject();
            body.addProperty("lang", "pl");
            List<Tag> tags = api.fetchTags(body).execute().body();
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(tags);
            realm.commitTransaction();
            realm.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CaseInsensitiveKey lang = new CaseInsensitiveKey();
        lang.setValue("pl");
        ThisApplication.getSettings().setCurrentAppLang(lang);
        // A new process: no audio guide has been started yet (the flag is static, and tests share one JVM).
        UiStyles.setEnabled(false);
        // The audio device plays whatever source it is given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        PlayerService service = Robolectric.setupService(PlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class), service.onBind(new Intent()));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Signs anna in as the login screen does (auth/login/email, token stored in the session). */
    public static void signIn() {
        JsonObject body = new JsonObject();
        body.addProperty("email", "anna.nowak@example.com");
        body.addProperty("password", "Haslo123!");
        try {
            String token = ApiClient.createService(ApiService.class).loginWithEmail(body).execute().body().getToken();
            Application app = RuntimeEnvironment.getApplication();
            UserSessionStore.getInstance(app).saveUserToken(token, app);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Taps the dashboard tile of a module. */
    public static void openModule(MainActivity activity, int module) {
        activity.getClickListener(module).onClick(activity.findViewById(R.id.controller_container));
        settle();
    }

    /** Lets screen changes, layouts and animations run. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static Controller top(MainActivity activity) {
        Router router = Conductor.attachRouter(activity, activity.findViewById(R.id.controller_container), null);
        return router.getBackstack().get(router.getBackstackSize() - 1).controller();
    }

    /** Waits until a screen of the class is on top and has had its answer, then returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Controller> T waitForTop(MainActivity activity, Class<T> type, java.util.function.Predicate<T> shown) {
        TestSupport.waitUntil(() -> type.isInstance(top(activity)) && top(activity).getView() != null && shown.test((T) top(activity)));
        settle();
        return (T) top(activity);
    }

    /** Taps the row or button that shows this text (its nearest parent with a click listener). */
    public static void tapText(View root, String text) {
        View view = findText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    public static boolean showsText(View view, String text) {
        return findText(view, text) != null;
    }

    /** The TextView under the view that shows exactly this text, or null. */
    public static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the message dialog (dialog_toast / dialog_exit) shown last. */
    public static String dialogText() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.exit_text)).getText().toString();
    }
}
