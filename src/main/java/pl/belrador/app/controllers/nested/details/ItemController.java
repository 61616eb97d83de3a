/*
 * Exhibit details screen that implements ItemView for DetailsPresenter. onCreateView binds the
 * layout, hides the audio and YouTube buttons until the presenter supplies sources, and shows the
 * order button only when a user token exists; the presenter then fills in text, media, location
 * and planner state. The location button asks for location permissions before opening the map, and
 * the audio button drives the MainActivity player service, which is released when the screen is
 * destroyed.
 */
package pl.belrador.app.controllers.nested.details;

import android.Manifest.permission;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tbruyelle.rxpermissions.RxPermissions;

import app.api2.ApiClient;
import app.api2.ApiService;

import app.controller.ScreenConfig;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.ControllerMap;
import pl.belrador.app.controllers.base.base_details.BaseDetailsController;
import pl.belrador.app.controllers.nested.details.exhibit.ExhibitDetails;
import pl.belrador.app.controllers.nested.details.exhibit.ExhibitDetailsProvider;
import pl.belrador.app.controllers.nested.transaction.TransactionController;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.start_section.model.menu.Icon;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.utils.UserSessionStore;

public class ItemController extends BaseDetailsController<ExhibitDetailsProvider, ItemView, DetailsPresenter, ExhibitDetails> implements ItemView {

    @BindView(R.id.icon1)
    protected ImageView addPlannerBtn;

    /**
     * Bound to R.id.icon_planner_add but used as the location button.
     */
    @BindView(R.id.icon_planner_add)
    protected ImageView localizationBtn;

    @BindView(R.id.audio_floating_button)
    protected FloatingActionButton audioFab;

    @BindView(R.id.youtube_floating_button)
    protected FloatingActionButton youtubeFab;

    @BindView(R.id.order_btn)
    protected AppCompatButton orderBtn;

    /**
     * A playing player is released; otherwise the source is opened. Requires the hosting activity
     * to be MainActivity.
     */
    private void toggleAudio(String src) {

        if(((MainActivity)getActivity()).getPlayerService().isPlaying())
        {
            ((MainActivity)getActivity()).getPlayerService().release();
            UiStyles.setEnabled(false);
        }
        else
        {
            UiStyles.openMediaSource(src, getActivity());
            UiStyles.setEnabled(true);
        }

    }

    @Override
    public void showAudio(String src) {
        UiStyles.setScaledFileBackground(
                this.getApplicationContext(),
                audioFab,
                AppConfig.getIconFile(Icon.i_audio_play),
                AppConfig.getIconFile(Icon.i_audio_play),
                100,
                100);

        audioFab.show();
        // Each call replaces the listener, so the most recent src is the one played.
        audioFab.setOnClickListener(view -> toggleAudio(src));
    }

    @Override
    public void showYoutube(final String url) {
        UiStyles.setScaledFileBackground(
                this.getApplicationContext(),
                youtubeFab,
                AppConfig.getIconFile(Icon.i_fab_youtube),
                AppConfig.getIconFile(Icon.i_fab_youtube),
                100,
                100);

        youtubeFab.show();
        youtubeFab.setOnClickListener(view -> {
            // Opens the URL only with a network connection and a valid URL; an invalid URL also
            // ends in the no-internet toast.
            if (UiStyles.hasNetworkConnection(this.getApplicationContext())
                    && URLUtil.isValidUrl(url)) {
                Intent youTubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(youTubeIntent);
            } else {
                Toast.makeText(this.getContext(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_exhibition_detail, container, false);

        // Binding has to come first: the view fields stay null until ButterKnife assigns them.
        ButterKnife.bind(this, view);

        // Hidden until the presenter calls showAudio or showYoutube for a non-empty source.
        audioFab.hide();
        youtubeFab.hide();

        String token = UserSessionStore.getInstance(getApplicationContext()).getUserToken(getApplicationContext());
        // No token means no order button; otherwise the button opens a TransactionController for
        // this itemId.
        if(token.isEmpty())
            orderBtn.setVisibility(View.GONE);
        else {
            orderBtn.setOnClickListener(view1 -> {

                TransactionController transactionController = new TransactionController().setProductId(itemId);
                ScreenConfig controllerTransaction = new ScreenConfig(transactionController,
                        "TransactionController", true, false);
                ((MainActivity)getActivity()).openScreen(controllerTransaction);

            });
        }

        return view;

    }

    @Override
    public void onDestroy() {

        ((MainActivity)getActivity()).getPlayerService().release();

        super.onDestroy();
    }

    @Override
    public void showLocation(String name, LatLng latLng) {
        localizationBtn.setVisibility(View.VISIBLE);

        UiStyles.setFileBackground(
                this.getApplicationContext(),
                localizationBtn,
                AppConfig.getIconFile(Icon.i_google_localization)
        );

        localizationBtn.setOnClickListener(view1 -> {
            new RxPermissions(getActivity())
                    .request(permission.ACCESS_COARSE_LOCATION,
                            permission.ACCESS_FINE_LOCATION)
                    .subscribe(k_permissionRes -> {
                        // The map opens only when both permissions are granted; a denial or an
                        // error does nothing.
                        if (k_permissionRes) {

                            ControllerMap controllerMap = ControllerMap.newInstance(name, latLng);
                            ScreenConfig controllerTransaction = new ScreenConfig(controllerMap,
                                    "ControllerMap", true, false);
                            ((MainActivity)getActivity()).openScreen(controllerTransaction);

                        }
                    }, throwable -> {

                    });
        });
    }

    @NonNull
    @Override
    public DetailsPresenter createPresenter() {
        // Each presenter gets a new ApiService from ApiClient and this controller's itemId.
        return new DetailsPresenter(
                ApiClient.createService(ApiService.class),
                itemId
        );
    }

    @NonNull
    @Override
    public ExhibitDetailsProvider createViewState() {
        return new ExhibitDetailsProvider(ExhibitDetails.class);
    }

    @Override
    public void setInPlanner(boolean inPlanner)
    {

        // Made visible only once the presenter has checked planner state.
        addPlannerBtn.setVisibility(View.VISIBLE);

        // true shows the add icon because the item is not stored yet, false the remove icon.
        if (inPlanner)
            UiStyles.setFileBackground(
                    this.getApplicationContext(),
                    addPlannerBtn,
                    AppConfig.getIconFile(Icon.i_planner_add)
            );
        else
            UiStyles.setFileBackground(
                    this.getApplicationContext(),
                    addPlannerBtn,
                    AppConfig.getIconFile(Icon.i_planner_remove)
            );


        // Re-set on every call; the presenter flips its flag and calls back here.
        addPlannerBtn.setOnClickListener(view1 -> getPresenter().togglePlanner());
    }


}
