package pl.belrador.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.storage.FileStorage;
import backend.BackendServer;
import pl.belrador.app.activities.events.PointsStream;
import pl.belrador.app.activities.events.PointsSubject;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.utils.UserSessionStore;

/** The backend stand-in the app talks to in tests, waiting for the app's answers and finding what it shows. */
public final class TestSupport {

    private static BackendServer server;

    private TestSupport() {
    }

    /**
     * Starts the backend stand-in once per test JVM, on the port Maven reserved (the app's api.base.url points
     * there), or sets it back to its data file; and gives the app the static state of a new process.
     */
    public static synchronized BackendServer backend() {
        // Retrofit hands its replies to the main thread only on Android, which it knows by this name (read once).
        System.setProperty("java.vm.name", "Dalvik");
        // A device always has an ANDROID_ID (the app's device uuid and guest token); Robolectric starts without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        freshProcess();
        try {
            if (server == null) {
                server = new BackendServer(Integer.getInteger("backend.port", 0));
                server.start();
                System.setProperty("api.base.url", server.getBaseUrl());
            } else {
                server.reset();
            }
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Each test starts the app anew, but the JVM keeps what earlier tests left in static fields: singletons made
     * with their context and device id, the event bus and points streams with their subscribers, the audio-guide
     * flag, the stand-in location. Here they are as in a new process.
     */
    private static void freshProcess() {
        try {
            for (Class<?> type : new Class<?>[] {UserSessionStore.class, FileStorage.class, PointsSubject.class, PointsStream.class, EventBus.class}) {
                Field field = type.getDeclaredField(type == EventBus.class ? "defaultInstance" : "instance");
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        FileStorage.getInstance(RuntimeEnvironment.getApplication());
        UiStyles.setEnabled(false);
        System.clearProperty("stub.location");
    }

    /** Runs the main looper (its clock going on) until the condition holds, for up to 30 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("the app did not get there in 30 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets screen changes, layouts and animations run. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits until the activity starts another one and returns that one's class name. */
    public static String nextScreen(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Waits for the message dialog the app shows (dialog_toast / dialog_exit), returns its text and closes it. */
    public static String dialogText() {
        Dialog dialog = dialog();
        String text = text(dialog.getWindow().getDecorView(), R.id.exit_text);
        dialog.dismiss();
        ShadowDialog.reset();
        return text;
    }

    /** Waits for the app's yes/no dialog, taps yes and returns its question. */
    public static String confirm() {
        Dialog dialog = dialog();
        String text = text(dialog.getWindow().getDecorView(), R.id.exit_text);
        dialog.findViewById(R.id.exit_yes).performClick();
        ShadowDialog.reset();
        return text;
    }

    private static Dialog dialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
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

    public static boolean showsText(View view, String text) {
        return findText(view, text) != null;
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

    /** The text of the TextView with this id under the root, or null when there is none. */
    public static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** The rows a list shows (0 before it has an adapter). */
    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
