/*
 * Shows the options screen and connects its buttons to outside actions: rating the app in the
 * store, sharing it, opening two web pages, writing feedback mail and opening the profile screen.
 * onCreateView inflates the layout and binds the button fields, and onAttach then sets their
 * listeners. Both onAttach and onRestoreViewState post the same three IntValue events to the
 * default EventBus, so listeners receive them again when a view is restored.
 */
package pl.belrador.app.controllers.options;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.controller.ScreenConfig;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;

import org.greenrobot.eventbus.EventBus;

import pl.belrador.app.R;
import pl.belrador.app.activities.events.IntValue;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.user_profile.ProfileController;

public class OptionsController
        extends Controller
{

    @BindView(R.id.user_btn)
    protected TextView userBtn;

    @BindView(R.id.recommend_btn)
    protected TextView recommendBtn;

    @BindView(R.id.rate_btn)
    protected TextView rateBtn;

    @BindView(R.id.send_btn)
    protected TextView sendBtn;

    @BindView(R.id.policy_btn)
    protected TextView policyBtn;

    @BindView(R.id.auth_btn)
    protected TextView authBtn;

    @BindView(R.id.version_btn)
    protected TextView versiobTbn;

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Posts three IntValue events to the default EventBus in the fixed order 14, 5, 13.
        // onRestoreViewState repeats the same sequence.
        EventBus.getDefault().post(new IntValue(14));
        EventBus.getDefault().post(new IntValue(5));
        EventBus.getDefault().post(new IntValue(13));
        // The store link is built from the host activity's package name. The market scheme is
        // tried first, and if no app can handle it, the ActivityNotFoundException falls back to an
        // http store page with the same id.
        rateBtn.setOnClickListener(v -> {
            Uri uri = Uri.parse("market://details?id=" + this.getActivity().getPackageName());
            final Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
            // NO_HISTORY keeps the store out of the back stack once the user leaves it, and
            // NEW_DOCUMENT together with MULTIPLE_TASK opens it as a separate task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try
            {
                this.startActivity(goToMarket);
            }
            catch (ActivityNotFoundException e)
            {
                this.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("http://play.google.com/store/apps/details?id=" + this.getActivity().getPackageName())));
            }
        });
        recommendBtn.setOnClickListener(v -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The shared text is the two string resources joined by a newline.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getActivity().getString(R.string.share_app_text) + "\n" + getActivity().getString(R.string.share_app_link));
            sendIntent.setType("text/plain");
            // createChooser shows the app picker on every tap instead of reusing a remembered
            // default app.
            startActivity(Intent.createChooser(sendIntent, "Share with:"));
        });

        authBtn.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://rewards-portal.example/")));
        });

        policyBtn.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-policy.example/pp.html")));
        });

        sendBtn.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:feedback@company.example"));
            try {
                // If no app can handle a mailto intent, the exception is swallowed and the tap
                // does nothing.
                startActivity(intent);
            } catch (ActivityNotFoundException ignored) {}
        });

        userBtn.setOnClickListener(v -> {
            ((MainActivity) getActivity()).openScreen(new ScreenConfig(new ProfileController(), "ProfileController", true, false));
        });

    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_options, container, false);

        // Binding has to happen here, because onAttach sets listeners on these fields and would
        // hit null views without it.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void onRestoreViewState(@NonNull View view, @NonNull Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        EventBus.getDefault().post(new IntValue(14));
        EventBus.getDefault().post(new IntValue(5));
        EventBus.getDefault().post(new IntValue(13));
    }

}
