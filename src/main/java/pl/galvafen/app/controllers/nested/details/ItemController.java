/*
 * Details screen for one item, backed by ItemPresenter and a DetailsDao view state. The presenter
 * decides which extra controls to reveal by calling the ItemView methods implemented here.
 * onCreateView binds the views, calls b() on both media buttons, and offers the order button only
 * to users with a stored token. The show methods each attach a click listener. Audio goes through
 * the MainActivity bound service, on which onDestroy calls stop().
 */
package pl.galvafen.app.controllers.nested.details;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tbruyelle.rxpermissions.RxPermissions;

import app.api.ApiClient;
import app.api.ApiService;
import app.controller.ScreenConfig;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.ControllerMap;
import pl.galvafen.app.controllers.base.base_details.BaseDetailsController;
import pl.galvafen.app.controllers.nested.details.model.DetailsDao;
import pl.galvafen.app.controllers.nested.details.model.DetailsItem;
import pl.galvafen.app.controllers.nested.transaction.TransactionController;
import pl.galvafen.app.start_section.b.a.IconType;
import pl.galvafen.app.start_section.theme.icons.loader.IconLoader;
import pl.galvafen.app.utils.SessionManager;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class ItemController extends BaseDetailsController<DetailsDao, ItemView, ItemPresenter, DetailsItem> implements ItemView {
    /**
     * Optional binding, so it stays null when the layout lacks the id; setPlannerButton uses it
     * directly, so it must exist whenever the planner is enabled.
     */
    @Nullable
    @BindView(R.id.layout_e_grid_1)
    protected ImageView addPlannerBtn;

    @Nullable
    @BindView(R.id.layout_f_container1)
    protected ImageView localizationBtn;

    @Nullable
    @BindView(R.id.browser_actions_menu_items)
    protected FloatingActionButton audioFab;

    @Nullable
    @BindView(R.id.youtube)
    protected FloatingActionButton youtubeFab;

    /**
     * The only required binding; the generated binder throws if the layout lacks this id.
     */
    @BindView(R.id.progress_horizontal)
    protected AppCompatButton orderBtn;

    @Nullable
    @BindView(R.id.start_progress)
    protected FloatingActionButton shareFab;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_exhibits, container, false);
        ButterKnife.bind(this, root);
        audioFab.b();
        youtubeFab.b();
        orderBtn.setVisibility(View.GONE);
        // The button is hidden first and shown only when the session's user token is non-empty; a
        // tap opens TransactionController for this item's position. The isEmpty call requires
        // getUserToken to return a non-null string.
        if (SessionManager.getInstance(getApplicationContext()).getUserToken(getApplicationContext()).isEmpty()) {
            orderBtn.setVisibility(View.GONE);
        } else {
            orderBtn.setVisibility(View.VISIBLE);
            orderBtn.setOnClickListener((view) -> ((MainActivity)getActivity()).showScreen(new ScreenConfig(
                    new TransactionController().setProductId(position),
                    "TransactionController",
                    true,
                    false)));
        }
        return root;
    }

    /**
     * Calls stop() on the MainActivity's bound service, the same service toggleAudio checks,
     * before the superclass teardown; this requires the host activity to be a MainActivity.
     */
    @Override
    public void onDestroy() {
        ((MainActivity)getActivity()).getBoundService().stop();
        super.onDestroy();
    }

    @Override
    public void setPlannerButton(boolean present) {
        // The flag only chooses the icon: true shows the add icon and false the remove icon.
        // ItemPresenter passes true while no planner row exists for this item. Each call replaces
        // the previous click listener.
        addPlannerBtn.setVisibility(View.VISIBLE);
        if (present) {
            Tools.setFileBackground(getApplicationContext(), addPlannerBtn, IconLoader.getIconFile(IconType.i_planner_add));
        } else {
            Tools.setFileBackground(getApplicationContext(), addPlannerBtn, IconLoader.getIconFile(IconType.i_planner_remove));
        }
        addPlannerBtn.setOnClickListener((view) -> {
            getPresenter().toggleFavorite();
        });
    }

    private void toggleAudio(String Url) {
        // Pauses when the bound service reports playback, otherwise hands the URL to
        // Tools.openOrDownloadMedia; Tools.setEnabled gets false after a pause and true after a
        // start.
        if (((MainActivity)getActivity()).getBoundService().isPlaying()) {
            ((MainActivity)getActivity()).getBoundService().pause();
            Tools.setEnabled(false);
        } else {
            Tools.openOrDownloadMedia(Url, getActivity());
            Tools.setEnabled(true);
        }
    }

    @Override
    public void showAudio(String Url) {
        Tools.setScaledImageOrBackground(getApplicationContext(), audioFab, IconLoader.getIconFile(IconType.i_audio_play), IconLoader.getIconFile(IconType.i_audio_play), 100f, 100f);
        audioFab.d();
        audioFab.setOnClickListener((view) -> toggleAudio(Url));
    }

    @Override
    public void showYoutube(String url) {
        Tools.setScaledImageOrBackground(getApplicationContext(), youtubeFab, IconLoader.getIconFile(IconType.i_fab_youtube), IconLoader.getIconFile(IconType.i_fab_youtube), 100f, 100f);
        youtubeFab.d();
        youtubeFab.setOnClickListener((view) -> {
            // Opens the link in an external viewer only when the network is up and the URL is well
            // formed; otherwise it shows a long toast.
            if (Tools.isNetworkAvailable(getApplicationContext()) && URLUtil.isValidUrl(url)) {
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(myIntent);
            } else {
                Toast.makeText(getContext(), R.string.menu_user_version_btn, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void showShare() {
        shareFab.setOnClickListener((view) -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The shared text is the item title between two string resources, one per line; the
            // presenter's item must already be loaded when the button is tapped.
            sendIntent.putExtra(Intent.EXTRA_TEXT, getActivity().getString(R.string.set_mode_hide_me) + "\n" + getPresenter().getItem().getTitle() + "\n" + getActivity().getString(R.string.september));
            sendIntent.setType("text/plain");

            startActivity(Intent.createChooser(sendIntent, "Share with:"));
        });
    }

    @Override
    public void showLocalization(String title, LatLng location) {
        localizationBtn.setVisibility(View.VISIBLE);
        Tools.setFileBackground(getApplicationContext(), localizationBtn, IconLoader.getIconFile(IconType.i_google_localization));
        localizationBtn.setOnClickListener((__) -> {
            // Location permissions are requested on each tap. The map screen opens only if the
            // result is granted, and both a refusal and an error are dropped without a message.
            new RxPermissions(getActivity())
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .a((granted) -> {
                            if (granted) {
                                ((MainActivity)getActivity()).showScreen(new ScreenConfig(
                                        ControllerMap.newInstance(title, location),
                                        "ControllerMap",
                                        true,
                                        false));
                            }
                        }, (error) -> { });
                });
    }

    @NonNull
    @Override
    public ItemPresenter createPresenter() {
        // position is passed on as the exhibit id the presenter uses for its requests and planner
        // rows.
        return new ItemPresenter(ApiClient.create(ApiService.class), position);
    }

    @NonNull
    @Override
    public DetailsDao createViewState() {
        return new DetailsDao(DetailsItem.class);
    }

}
