/*
 * Untitled dialog showing a points text and a share icon that fades in while growing to full size.
 * Tapping anywhere on the dialog, or on the icon, dismisses it and posts a DetailsHeader event on
 * the default EventBus. It takes no arguments and keeps no state beyond the points view reference.
 */
package pl.galvafen.app.controllers.stamps.details.dialogs;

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

import lib.app.core.ui.widget.CustomImageView;

import org.greenrobot.eventbus.EventBus;

import pl.galvafen.app.controllers.stamps.details.items.DetailsHeader;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class SharePointsDialog extends DialogFragment {

    private TextView pointsView;

    public static SharePointsDialog newInstance() {
        Bundle args = new Bundle();
        SharePointsDialog fragment = new SharePointsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so it belongs in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Platform_Widget_AppCompat_Spinner);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.com_facebook_activity_layout, container);
        // requestFeature has to come before the dialog's content is shown.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        pointsView = (TextView) rootView.findViewById(R.id.user_points_container);
        Tools.applyFont(Tools.FontWeight.bold, pointsView);

        // The view is cast to CustomImageView but held as ImageView, since only ImageView and View
        // methods are used on it.
        ImageView fabView = (CustomImageView) rootView.findViewById(R.id.share_fab);
        // Alpha runs for 2000 ms and both scales for 1000 ms from 0.5 to 1. The icon therefore
        // reaches full size halfway through the fade, at about half opacity, and none of the
        // animators repeat.
        ObjectAnimator anim = ObjectAnimator.ofFloat(fabView, View.ALPHA, 0f, 1f);
        anim.setDuration(2000);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(fabView, "scaleX", 0.5f, 1f);
        anim2.setDuration(1000);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(fabView, "scaleY", 0.5f, 1f);
        anim3.setDuration(1000);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(anim, anim2, anim3);
        animSet.start();

        // dismiss comes before the post, so closing is already under way when DetailsHeader
        // subscribers run.
        rootView.setOnClickListener(e -> {
            dismiss();
            EventBus.getDefault().post(new DetailsHeader());
        });

        fabView.setOnClickListener(e -> {
            dismiss();
            EventBus.getDefault().post(new DetailsHeader());
        });


        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
