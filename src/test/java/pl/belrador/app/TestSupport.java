package pl.belrador.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The backend stand-in the app talks to in tests, and waiting for the app's answers. */
public final class TestSupport {

    private static BackendServer server;

    private TestSupport() {
    }

    /**
     * Starts the backend stand-in once per test JVM, on the port Maven reserved (the app's api.base.url points
     * there), or sets it back to its data file.
     */
    public static synchronized BackendServer backend() {
        // Retrofit hands its replies to the main thread only on Android, which it knows by this name (read once).
        System.setProperty("java.vm.name", "Dalvik");
        // A device always has an ANDROID_ID (the app's device uuid and guest token); Robolectric starts without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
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

    /** Runs the main looper (Retrofit hands the replies over there) until the condition holds, for up to 30 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("the app did not get there in 30 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
