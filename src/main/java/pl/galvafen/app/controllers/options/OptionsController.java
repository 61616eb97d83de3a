/*
 * Builds the options screen as a Conductor controller. onCreateView inflates the layout and binds
 * the seven TextView fields, and onAttach then makes them bold and gives each one a click handler.
 * The handlers open the store listing, a share chooser, two web pages, an e-mail composer, the
 * profile options screen or a version dialog. Binding must come before attaching, because the
 * handlers are set on the bound fields. The same three EventMessage posts run on attach and on
 * view-state restore, so EventBus subscribers receive them on both paths.
 */
package pl.galvafen.app.controllers.options;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;

import shared.lib.app.events.messages.EventMessage;
import app.controller.ScreenConfig;

import org.greenrobot.eventbus.EventBus;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.user_profile.ProfileOptionsController;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class OptionsController extends Controller {

    /**
     * ButterKnife.bind in onCreateView fills these fields from the ids in their annotations, and
     * they are null before that. The id in each annotation, not the field name, decides which view
     * gets which handler.
     */
    @BindView(R.id.browser_actions_menu_view)
    protected TextView authBtn;
    @BindView(R.id.rate_btn)
    protected TextView policyBtn;
    @BindView(R.id.schema_a_menu_item_text)
    protected TextView rateBtn;
    @BindView(R.id.schema_d_item_image_second)
    protected TextView recommendBtn;
    @BindView(R.id.start)
    protected TextView sendBtn;
    @BindView(R.id.user_btn)
    protected TextView userBtn;
    @BindView(R.id.menu_item_version)
    protected TextView versiobTbn;



    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Posts the three event codes in this order on every attach.
        EventBus.getDefault().post(new EventMessage(14));
        EventBus.getDefault().post(new EventMessage(5));
        EventBus.getDefault().post(new EventMessage(13));

        Tools.applyFont(Tools.FontWeight.bold,userBtn,rateBtn,sendBtn,policyBtn,authBtn,versiobTbn,recommendBtn);


        rateBtn.setOnClickListener(v -> {
            // Tries the store app first, using a market: URI built from this app's package name.
            // If no activity handles that URI, startActivity throws ActivityNotFoundException and
            // the catch opens the same listing over http.
            Uri marketUri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            // NO_HISTORY keeps the store out of the back stack, and MULTIPLE_TASK together with
            // NEW_DOCUMENT opens it as a separate task.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
            }
        });

        recommendBtn.setOnClickListener(v -> {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            // The shared text is two string resources joined by a newline.
            sharingIntent.putExtra(Intent.EXTRA_TEXT,getActivity().getString(R.string.set_mode_hide_me)+"\n"+getActivity().getString(R.string.september));
            sharingIntent.setType("text/plain");
            // The chooser makes the system ask which app to share with each time, instead of using
            // a default app.
            startActivity(Intent.createChooser(sharingIntent, "Share with:"));

        });

        authBtn.setOnClickListener(view1 -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://rewards.example/"));
            startActivity(browserIntent);
        });

        policyBtn.setOnClickListener(view1 -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://policy.example/pp.html"));
            startActivity(browserIntent);
        });

        sendBtn.setOnClickListener(view1 -> {
            // ACTION_SENDTO with a mailto: URI offers only e-mail apps. If none is installed, the
            // exception is swallowed and the tap does nothing.
            Intent i = new Intent(Intent.ACTION_SENDTO);
            i.setData(Uri.parse("mailto:contact@mail.example"));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException ignored) {
            }
        });

        // The cast requires the host activity to be a MainActivity; with any other host, this tap
        // throws ClassCastException.
        userBtn.setOnClickListener(view1 -> {
            ((MainActivity)getActivity()).showScreen(new ScreenConfig(new ProfileOptionsController(), "ProfileOptionsController", true,false));
        });

        versiobTbn.setOnClickListener(view1 -> {
            // The dialog message is the fixed string "1.0". Its single neutral OK button dismisses
            // the dialog through DismissClickListener.
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
            alertDialog.setTitle("Wersja aplikacji");
            String serverUpdateMessage = "1.0";
            alertDialog.setMessage(serverUpdateMessage);
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DismissClickListener(this));
            alertDialog.show();
        });

    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because Conductor adds the returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_planner_list, container, false);
        ButterKnife.bind(this, view);


        return view;
    }


    @Override
    protected void onRestoreViewState(View view, Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        // Same three posts, in the same order, as in onAttach.
        EventBus.getDefault().post(new EventMessage(14));
        EventBus.getDefault().post(new EventMessage(5));
        EventBus.getDefault().post(new EventMessage(13));
    }
}
