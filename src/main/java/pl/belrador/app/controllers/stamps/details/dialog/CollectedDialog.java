/*
 * Shows a confirmation dialog whose image fades and grows in as soon as the view is built. A tap
 * on the dialog's root view or on the image dismisses it and posts CollectedDialogClosedEvent on
 * the default EventBus, so subscribers can react to the close. newInstance attaches an empty
 * bundle, because the dialog reads no arguments.
 */
package pl.belrador.app.controllers.stamps.details.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import pl.belrador.app.R;
import pl.belrador.app.controllers.stamps.details.event.CollectedDialogClosedEvent;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.utils.UiStyles;

public class CollectedDialog extends DialogFragment {

    private TextView messageView;

    public static CollectedDialog newInstance() {
        Bundle args = new Bundle();

        CollectedDialog fragment = new CollectedDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is created, so the title-less ProgressDialogNew theme
        // applies to it.
        setStyle(STYLE_NO_TITLE, R.style.ProgressDialogNew);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collected_dialog, container);

        // Requesting a window feature only works before the window gets its content, which is why
        // this runs here rather than later.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        messageView = (TextView) view.findViewById(R.id.textView2);

        UiStyles.applyFont(UiStyles.FontWeight.bold, messageView);

        // The layout must hold an SVGImageView under this id; any other view type fails this cast.
        ImageView imageView = (SVGImageView) view.findViewById(R.id.scan_dialog_image);

        // The fade lasts 2000 ms while both scale animations last 1000 ms, so the image reaches
        // full size, from half size, halfway through the fade.
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(imageView, View.ALPHA, 0f, 1f);
        fadeAnim.setDuration(2000);

        ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(imageView, "scaleX", 0.5f, 1f);
        scaleAnimX.setDuration(1000);

        ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(imageView, "scaleY", 0.5f, 1f);
        scaleAnimY.setDuration(1000);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeAnim, scaleAnimX, scaleAnimY);
        set.start();

        // Both listeners do the same thing, so a tap anywhere in the dialog closes it and posts
        // exactly one close event.
        view.setOnClickListener(view1 -> {
            dismiss();
            EventBus.getDefault().post(new CollectedDialogClosedEvent());
        });

        imageView.setOnClickListener(view12 -> {
            dismiss();
            EventBus.getDefault().post(new CollectedDialogClosedEvent());
        });

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
