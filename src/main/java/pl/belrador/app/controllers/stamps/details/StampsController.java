/*
 * Conductor controller that shows one stamp campaign: a banner, a description, a grid of stamp
 * tiles and one action button. It implements StampsView for StampsPresenter, which fetches the
 * campaign and drives every redraw. Each view update is wrapped in runOnUiThread, so calls made
 * from network callbacks touch widgets on the UI thread. setStampId and setBannerUrl must be
 * called before the controller is shown, because createPresenter and onCreateView read them. While
 * attached it listens on the default EventBus for beacon, scan-code, dialog-closed and details
 * events, and it keeps the main activity's drawers locked and its toolbar hidden.
 */
package pl.belrador.app.controllers.stamps.details;

import android.app.DialogFragment;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.api2.ApiClient;
import app.api2.ApiService;
import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.category_coupons.details.placeholder.CouponDetailsEmpty;
import pl.belrador.app.controllers.stamps.details.dialog.CollectedDialog;
import pl.belrador.app.controllers.stamps.details.event.BeaconFoundEvent;
import pl.belrador.app.controllers.stamps.details.event.CollectedDialogClosedEvent;
import pl.belrador.app.controllers.stamps.details.event.DetailsEvent;
import pl.belrador.app.controllers.stamps.details.event.ScanNumberEvent;
import pl.belrador.app.controllers.stamps.details.model.StampItem;
import pl.belrador.app.controllers.stamps.details.model.StampItemBuilder;
import pl.belrador.app.controllers.stamps.details.model.StampViewState;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.start_section.model.menu.Icon;
import pl.belrador.app.utils.UiStyles;

public class StampsController extends MvpViewStateController<StampsView, StampsPresenter, StampViewState> implements StampsView {

    /**
     * Also serves as the banner's transition name, set in onCreateView.
     */
    private String bannerUrl;
    /**
     * Handed to the presenter in createPresenter and sent to the server as the campaign id.
     */
    private Integer stampId;
    public StampsController setStampId(Integer stampId) {
        this.stampId = stampId;
        return this;
    }

    @BindView(R.id.stamps_banner)
    protected ImageView stampBanner;

    @BindView(R.id.stamps_text)
    protected TextView stampText;

    @BindView(R.id.stamps_color_container)
    protected LinearLayout containerColor;

    @BindView(R.id.stamps_color_container1)
    protected LinearLayout containerColor1;

    @BindView(R.id.coupon_text_discover)
    protected AppCompatButton discover;

    @BindView(R.id.stamps_grid)
    protected GridLayout gridLayout;

    @BindView(R.id.shimmer_text)
    protected ShimmerLayout shimmerText;

    @BindView(R.id.shimmer_main)
    protected ShimmerLayout shimmerMain;

    @BindView(R.id.activity_main)
    protected ConstraintLayout mainContainer;

    @BindView(R.id.top_panel_title)
    protected TextView topPanelTtile;

    @BindView(R.id.back_arrow)
    protected SVGImageView backArrow;

    public StampsController() {
    }

    /**
     * Rebuilds the grid from the presenter's list. The list is copied before iterating because
     * renderDetails clears and refills that same list instance.
     */
    @Override
    public void showStamps(List<StampItem> stampList) {
        getActivity().runOnUiThread(() -> {
            gridLayout.removeAllViews();
            for (StampItem stamp : new ArrayList<>(stampList)) {
                //the views have already been created
                gridLayout.addView(stamp.getLayout());
                stamp.showImage(getContext());
            }
            // Pads the grid to five cells with INVISIBLE placeholders, which still take up space.
            // For example, 3 stamps add 2 hidden tiles numbered 1 and 2; five or more stamps add
            // none.
            if (stampList.size() < 5) {
                for (int i = 0; i < 5 - stampList.size(); ++i) {
                    //create the rest of the views to fill the grid container
                    StampItem unavailableStamp = new StampItemBuilder()
                            .setContext(getContext())
                            .setType(2)
                            .setImageUrl("")
                            .setAmount(i + 1)
                            .build();
                    unavailableStamp.showImage(getContext());
                    unavailableStamp.getLayout().setVisibility(View.INVISIBLE);
                    gridLayout.addView(unavailableStamp.getLayout());
                }
            }
        });
    }

    /**
     * Puts the button into its add mode and slides it in; a tap opens the scan dialog.
     * showCollectedState later replaces the text and the click target.
     */
    @Override
    public void showDiscoverButton() {
        getActivity().runOnUiThread(() -> {
            discover.setTextColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.primaryColor));
            discover.setBackgroundColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.alternativeColor));
            discover.setText("DODAJ");

            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.alide_from_bottom);
            discover.startAnimation(animation);
            discover.setVisibility(View.VISIBLE);
            discover.setOnClickListener(view -> {
                getPresenter().openScanDialog(getActivity());
            });
        });

    }

    /**
     * Returns the hosting activity, which the presenter uses for session-store and resource
     * lookups.
     */
    @Override
    public Context getContext() {
        return this.getActivity();
    }

    /**
     * Switches the button to the given label, points it at the coupon screens and opens
     * CollectedDialog. Nothing happens when the button binding has been cleared to null.
     */
    @Override
    public void showCollectedState(String text) {
        getActivity().runOnUiThread(() -> {
            if (discover != null) {
                discover.setText(text);
                discover.setOnClickListener(view -> {
                    getPresenter().openCoupons(getActivity());
                });
                CollectedDialog dialog = CollectedDialog.newInstance();
                dialog.show(getActivity().getFragmentManager(), "CollectedDialog");
            }
        });
    }

    @Override
    public void clearStamps() {
        // This only empties the grid; the next showStamps fills it again.
        getActivity().runOnUiThread(() -> gridLayout.removeAllViews());
    }

    /**
     * Shows the message as a long Snackbar on the root layout, with an "OK" action in the theme's
     * alternative colour.
     */
    @Override
    public void makeToast(String message) {
        getActivity().runOnUiThread(() -> {

            Snackbar snackbar = Snackbar.make(mainContainer, message, Snackbar.LENGTH_LONG);
            snackbar.setAction("OK", new EmptyClickListener(this));
            snackbar.setActionTextColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.alternativeColor));
            snackbar.show();
        });

    }


    /**
     * Returns this so it can be chained with setStampId when the controller is built.
     */
    public StampsController setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
        return this;
    }


    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_stamps, container, false);
        ButterKnife.bind(this, view);
        // For the shared-element animation, this name has to match the one given to the banner on
        // the screen that opened this controller.
        ViewCompat.setTransitionName(this.stampBanner, bannerUrl);
        return view;
    }


    @OnClick(R.id.back_arrow_linear)
    public void onTopPanelClick() {
        getActivity().onBackPressed();
    }

    /**
     * Registers for events and postpones the enter transition until BannerLoadListener resumes it.
     * It also applies the theme fonts and colours, locks the drawers, hides the toolbar and loads
     * the back-arrow icon.
     */
    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Paired with unregister in onDetach; registering the same instance twice would throw, so
        // each attach has to be matched by a detach.
        EventBus.getDefault().register(this);
        ((MainActivity) getActivity()).supportPostponeEnterTransition();
        UiStyles.applyFont(UiStyles.FontWeight.regular, stampText, topPanelTtile);
        UiStyles.applyFont(UiStyles.FontWeight.bold, discover);
        UiStyles.setPrimaryTextColor(getApplicationContext(), stampText, topPanelTtile);
        containerColor.setBackgroundColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.kolor2));
        containerColor1.setBackgroundColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.kolor2));
        discover.setTextColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.primaryColor));
        discover.setBackgroundColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.alternativeColor));
        ((MainActivity) getActivity()).setDrawersLocked(true);
        ((MainActivity) getActivity()).setToolbarVisible(false);

        // The back-arrow icon file comes from the app config, together with its styling for other
        // elements.
        AppConfig conf = ThisApplication.getSettings().getAppInfo();
        UiStyles.setFileBackgroundWithCallback(getApplicationContext(), backArrow,
                AppConfig.getIconFile(Icon.i_arrow_left), conf.getOthersElements());
    }

    /**
     * Undoes onAttach: it unlocks the drawers, shows the toolbar again and stops receiving events.
     */
    @Override
    protected void onDetach(View view) {
        ((MainActivity) getActivity()).setDrawersLocked(false);
        ((MainActivity) getActivity()).setToolbarVisible(true);

        // Posted while still registered, so other subscribers learn that this detail screen is
        // gone.
        EventBus.getDefault().post(new CouponDetailsEmpty());

        // Unregistering before super.onDetach stops events from reaching a detached view.
        EventBus.getDefault().unregister(this);
        super.onDetach(view);
    }

    /**
     * A found beacon triggers a stamp request with no user input; each event sends one request.
     */
    @Subscribe
    public void onEvent(BeaconFoundEvent event) {
        Log.e("BeaconScanner", "Found beacon event");
        getPresenter().addStampByScan(getActivity());
    }

    /**
     * First display: the shimmer placeholders run until loadBanner and setStampText stop them,
     * then the details are fetched.
     */
    @Override
    public void onNewViewStateInstance() {

        ((MainActivity) getActivity()).setDrawersLocked(true);
        ((MainActivity) getActivity()).setToolbarVisible(false);

        shimmerText.startShimmerAnimation();
        shimmerMain.startShimmerAnimation();
        getPresenter().loadDetails(getContext());
    }

    /**
     * On restore the details are fetched again instead of being read from the saved view state.
     */
    @Override
    public void onViewStateInstanceRestored(boolean viewJustBeenCreated) {
        presenter.loadDetails(this.getContext());
        ((MainActivity) getActivity()).setDrawersLocked(true);
        ((MainActivity) getActivity()).setToolbarVisible(false);
    }

    /**
     * Called by Mosby when the presenter is first needed, so stampId has to be set by then.
     */
    @Override
    public StampsPresenter createPresenter() {
        return new StampsPresenter(stampId, new ArrayList<StampItem>(), ApiClient.createService(ApiService.class));
    }

    @Override
    public StampViewState createViewState() {
        return new StampViewState();
    }

    /**
     * Stops the main shimmer and cross-fades the image into the banner. BannerLoadListener then
     * resumes the postponed transition. Nothing happens if the banner binding has been cleared.
     */
    @Override
    public void loadBanner(String url, String title) {
        getActivity().runOnUiThread(() -> {
            if (stampBanner != null) {
                shimmerMain.stopShimmerAnimation();
                com.bumptech.glide.Glide.with(getApplicationContext())
                        .load(url)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .listener(new BannerLoadListener(this))
                        .into(stampBanner);
            }
        });
    }

    /**
     * On a CollectedDialogClosedEvent it restores the locked drawers and hidden toolbar, then
     * opens the granted coupons.
     */
    @Subscribe
    public void onEvent(CollectedDialogClosedEvent event) {
        getActivity().runOnUiThread(() -> {
            ((MainActivity) getActivity()).setDrawersLocked(true);
            ((MainActivity) getActivity()).setToolbarVisible(false);
            getPresenter().openCoupons(getActivity());
        });
    }

    @Override
    public void setStampText(String description) {
        getActivity().runOnUiThread(() -> {
            // The null check skips the update once bindings have been cleared; the text shimmer
            // stops only when text was actually set.
            if (stampText != null) {
                stampText.setText(description);
                shimmerText.stopShimmerAnimation();
            }
        });

    }

    /**
     * Only reapplies the locked drawers and hidden toolbar.
     */
    @Subscribe
    public void onEvent(DetailsEvent event) {
        getActivity().runOnUiThread(() -> {
            ((MainActivity) getActivity()).setDrawersLocked(true);
            ((MainActivity) getActivity()).setToolbarVisible(false);
        });
    }

    /**
     * Uses the framework FragmentManager because the dialogs are android.app.DialogFragment
     * instances.
     */
    @Override
    public void showDialog(DialogFragment dialog, String tag) {
        getActivity().runOnUiThread(() -> {
            dialog.show(getActivity().getFragmentManager(), tag);

        });
    }

    /**
     * A code entered in the scan dialog arrives here and is sent to the server through the
     * presenter.
     */
    @Subscribe
    public void onEvent(ScanNumberEvent event) {
        getPresenter().addStampByCode(getApplicationContext(), event.getNumber());
    }

}
