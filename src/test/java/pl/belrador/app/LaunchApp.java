/*
 * Walks the app's start path under Robolectric. It begins at the launcher intent, builds each
 * activity it leads to and waits for it to settle. Then it prints its visible texts, saves a
 * numbered screenshot and, on screens that wait for input, performs the user's step. Each screen's
 * next started intent becomes the next iteration, so the chain ends at MainActivity, or wherever a
 * screen starts nothing within the wait. waitFor and waitForNext share one pattern: run the main
 * looper, check whether an activity was started, then sleep briefly so background replies can
 * arrive.
 */
package pl.belrador.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import pl.belrador.app.activities.HelpActivity;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.start_section.login.LoginActivity;
import pl.belrador.app.start_section.start.StartActivity;

/**
 * The start command: runs the program under Robolectric from its launcher activity against the backend
 * stand-in, follows each screen it opens up to MainActivity and prints what each one shows (its visible
 * texts), saving a screenshot of each under target/launch/. Where a screen waits for the user it does what
 * a user would: picks the first language, skips the help slides, signs in as the sample user
 * (-Dlaunch.email / -Dlaunch.password). Start it with `mvn -q test-compile exec:exec@launch`; main() runs
 * this class through JUnit so that Robolectric sets up the Android sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    /**
     * Longest wait, per screen, for a user-facing state or the next screen.
     */
    private static final long WAIT_MS = 20_000;

    @Test
    public void launch() throws Exception {
        // The backend and fresh static state must exist before the first activity is built, since
        // the app reads api.base.url from it.
        TestSupport.backend();
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent starts the chain; each pass replaces it with the intent the shown
        // screen started, and n numbers the screenshots from 1.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int n = 1; next != null; n++) {
            // The target class is loaded by name; asSubclass throws if it is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("-> " + type.getSimpleName() + (next.getExtras() != null ? " " + next.getExtras() : ""));
            // setup() drives the activity through create, start, resume and visible before any
            // waiting.
            Activity screen = Robolectric.buildActivity(type, next).setup().get();
            // Runs before show(), so the printed texts and screenshot reflect the loaded screen,
            // not its first frame.
            boolean waits = waitsForUser(screen);
            show(n, screen);
            // MainActivity is shown but never stepped through; the loop ends there.
            if (type == MainActivity.class) {
                break;
            }
            // A screen that started the next one by itself skips the user step.
            if (waits) {
                userStep(screen);
            }
            // A null result, meaning nothing was started within WAIT_MS, ends the loop.
            next = waitForNext(screen);
        }
    }

    /** Lets the screen load until it waits for the user (true) or opens the next screen by itself (false). */
    private static boolean waitsForUser(Activity screen) {
        if (screen instanceof StartActivity) {
            // Ready once the language list is visible; if the screen starts another activity
            // first, this returns false.
            return waitFor(screen, () -> screen.findViewById(R.id.start_language).getVisibility() == View.VISIBLE);
        } else if (screen instanceof LoginActivity) {
            return waitFor(screen, () -> screen.findViewById(R.id.login_container).getVisibility() == View.VISIBLE);
        }
        // Other screens just get a one-second settle; among them only HelpActivity expects input.
        waitFor(screen, null);
        return screen instanceof HelpActivity;
    }

    /** What a user does on a screen that waits for one. */
    private static void userStep(Activity screen) {
        if (screen instanceof StartActivity) {
            System.out.println("   (the user opens the language list and picks the first language)");
            ViewGroup languages = screen.findViewById(R.id.start_language);
            // Clicks the last child and then the first, in that order, to open the list and pick
            // the first language.
            languages.getChildAt(languages.getChildCount() - 1).performClick();
            languages.getChildAt(0).performClick();
        } else if (screen instanceof HelpActivity) {
            System.out.println("   (the user skips the help slides)");
            // Looks up the skip button by its localized text; it must be on screen, or the click
            // fails on null.
            TestSupport.findText(screen.getWindow().getDecorView(), screen.getString(R.string.help_skip)).performClick();
        } else if (screen instanceof LoginActivity) {
            // The -Dlaunch.email property overrides the default account.
            String email = System.getProperty("launch.email", "anna.nowak@example.com");
            System.out.println("   (the user signs in as " + email + ")");
            ((EditText) screen.findViewById(R.id.edittext_email_login)).setText(email);
            ((EditText) screen.findViewById(R.id.edittext_password_login)).setText(System.getProperty("launch.password", "Haslo123!"));
            // The two fields are filled before the click, so the login handler reads both.
            screen.findViewById(R.id.button_login_login).performClick();
        }
    }

    /**
     * Runs the main looper until the condition holds (true), the screen opens another one or the time is up
     * (false); a condition of null just lets the screen settle for a second.
     */
    private static boolean waitFor(Activity screen, BooleanSupplier condition) {
        // Without a condition the budget is 1 s, otherwise WAIT_MS.
        long end = System.currentTimeMillis() + (condition == null ? 1_000 : WAIT_MS);
        while (System.currentTimeMillis() < end) {
            // Runs every task due on the main looper, including replies posted back from
            // background threads.
            shadowOf(Looper.getMainLooper()).idle();
            // Navigation is checked before the condition, so a screen that moved on in this pass
            // reports false even if the condition also holds.
            if (shadowOf(screen).peekNextStartedActivity() != null) {
                return false;
            }
            if (condition != null && condition.getAsBoolean()) {
                return true;
            }
            // The short sleep gives network threads time to post their replies before the next
            // idle.
            sleep();
        }
        return false;
    }

    private static Intent waitForNext(Activity screen) {
        long end = System.currentTimeMillis() + WAIT_MS;
        // peek leaves the intent in place; the loop also ends when WAIT_MS runs out.
        while (shadowOf(screen).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        // get consumes the intent, so the same screen never yields it twice.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next == null) {
            System.out.println("   (" + screen.getClass().getSimpleName() + " opened no other screen)");
        }
        return next;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, which the caller's loops do not check.
            Thread.currentThread().interrupt();
        }
    }

    /** Prints the texts the screen shows and saves a screenshot target/launch/n-Screen.png. */
    private static void show(int n, Activity screen) {
        // Flushes pending main-looper work, such as posted layout passes, before reading the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        String name = screen.getClass().getSimpleName();
        System.out.println("== " + n + ". " + name);
        StringBuilder texts = new StringBuilder();
        texts(root, texts);
        System.out.print(texts);
        // The -Dlaunch.dir property overrides the folder; e.g. n=2 for LoginActivity gives
        // target/launch/2-LoginActivity.png.
        screenshot(root, new File(System.getProperty("launch.dir", "target/launch"), n + "-" + name + ".png"));
    }

    private static void texts(View view, StringBuilder out) {
        // Hidden or fully transparent views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) {
            return;
        }
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            // Fields print as [hint: text], even when the text is empty.
            out.append("   [").append(field.getHint()).append(": ").append(field.getText()).append("]\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Button extends TextView, so buttons are told apart here and wrapped in parentheses;
            // empty texts print nothing.
            boolean button = view instanceof android.widget.Button;
            out.append("   ").append(button ? "(" : "").append(((TextView) view).getText()).append(button ? ")" : "").append('\n');
        }
        if (view instanceof ViewGroup) {
            // Depth first, in child order, so the printed lines follow the view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void screenshot(View root, File png) {
        try {
            // Creates target/launch (or launch.dir) on the first screenshot.
            png.getParentFile().mkdirs();
            endAnimations(root);
            // Fixed 480x800 measure and layout, so every screenshot has the same size whatever the
            // screen layout.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screenshot: " + png.getPath());
        } catch (Exception e) {
            System.out.println("   (no screenshot: " + e + ")");
        }
    }

    /**
     * Ends the views' running animations (the dashboard tiles fade in) so that the screenshot shows their
     * end state: drawing by hand does not advance the animation clock.
     */
    private static void endAnimations(View view) {
        if (view.getAnimation() != null) {
            // Clearing the animation lets the view draw in its final state instead of its current
            // frame.
            view.clearAnimation();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                endAnimations(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Plain main(): runs this class through JUnit so the program can be started without surefire. */
    public static void main(String[] args) {
        // A value given on the command line wins; otherwise instrumented jars are not used.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // Runs through JUnit so that RobolectricTestRunner builds the Android sandbox that
        // launch() needs.
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit code 1 if the launch test failed or threw, after printing each failure's trace.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
