package pl.belrador.app.start_section;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import pl.belrador.app.R;
import pl.belrador.app.TestSupport;

/** What the tests of the start screens share: typing, the message dialog (dialog_toast), the next screen. */
public final class StartScreens {

    private StartScreens() {
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for a message dialog the screen shows, returns its text and closes it. */
    public static String dialogText() {
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.exit_text)).getText().toString();
        dialog.dismiss();
        ShadowDialog.reset();
        return text;
    }

    /** Waits until the activity starts another one and returns that one's class name. */
    public static String nextScreen(Activity activity) {
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** The shown TextView (or Button) with this text, or null. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
