/*
 * Shows one route's details. The presenter fetches them and calls showRouteDetails, which fills
 * the length, time and distance row, then builds the sticky header in portrait or the split media
 * layout in landscape. While attached, the controller listens on the event bus and, when fine or
 * coarse location permission is granted, follows the device to show the distance to the route's
 * first point. onDetach copies the details and sticky header state into the view state, and
 * onViewStateInstanceRestored feeds them back so a recreated screen skips the fetch.
 */
package pl.belrador.app.controllers.route.details;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.controller.ScreenConfig;
import app.controller.Marker;
import app.svg.SvgDrawable;
import app.api2.ApiClient;
import app.api2.ApiService;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.category_coupons.details.placeholder.CouponDetailsEmpty;
import pl.belrador.app.controllers.news.details.model.NewsDetailItem;
import pl.belrador.app.controllers.route.map.OpenMapController;
import pl.belrador.app.controllers.tour.model.ItemDetails;
import pl.belrador.app.controllers.tour.model.RouteDetailsViewState;
import pl.belrador.app.qblib.views.SVGImageView;
import pl.belrador.app.start_section.model.menu.Icon;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.utils.PageTransformers;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.views.CustomViewPager;
import pl.belrador.app.views.LayoutStickyHeader;

/**
 * Controller for route details page.
 */
public class RouteDetailsController extends MvpViewStateController<RouteDetailsView, RouteDetailsPresenter, RouteDetailsViewState> implements RouteDetailsView {

    /**
     * Optional binding that is null when the inflated layout lacks it, hence the null checks in
     * lifecycle methods; setupStickyHeader dereferences it directly and is called only in
     * portrait.
     */
    @BindView(R.id.stickyLayout)
    protected LayoutStickyHeader layoutStickyHeader;

    @BindView(R.id.back_arrow)
    protected SVGImageView backArrow;

    @BindView(R.id.back_title)
    protected TextView backTitle;

    @BindView(R.id.description)
    protected TextView description;

    @BindView(R.id.title)
    protected TextView title;

    @BindView(R.id.route_start_btn)
    protected AppCompatButton startBtn;

    @BindView(R.id.audio_floating_button)
    public FloatingActionButton audioFloatingButton;

    @BindView(R.id.custom_viewpager)
    protected CustomViewPager customViewPager;

    @BindView(R.id.header_container)
    protected ConstraintLayout header;

    @BindView(R.id.container)
    protected ConstraintLayout container;

    @BindView(R.id.tab_layout)
    protected TabLayout tabLayout;

    @BindView(R.id.icons_container)
    protected ConstraintLayout iconsContainer;

    /**
     * Required binding showing the route length in kilometres, filled in showRouteDetails.
     */
    @BindView(R.id.length_text)
    protected TextView lenghtText;
    @BindView(R.id.length_image)
    protected ImageView lengthImage;

    @BindView(R.id.time_text)
    protected TextView timeText;
    @BindView(R.id.time_image)
    protected ImageView timeImage;

    /**
     * Shows the distance from the device to the route's first point, written by onLocationChanged,
     * not the route duration, which goes to timeText.
     */
    @BindView(R.id.duration_text)
    protected TextView durationText;
    @BindView(R.id.duration_image)
    protected ImageView durationImage;

    /**
     * Passed to the presenter in createPresenter, so setRouteId must be called before the
     * presenter is created.
     */
    private Integer routeId;

    /**
     * Title views of the two sticky header variants; they are assigned only when the header's
     * customize callback runs and are null until then.
     */
    private TextView stickyTitle;
    private RelativeLayout stickyTitleLayout;

    private TextView stickyTitleAlt;
    private RelativeLayout stickyTitleLayoutAlt;
    /**
     * Sticky header clip, height and visibility, captured in onDetach or read back from the view
     * state on restore, then handed to applyState in setupStickyHeader; on a first show they are
     * null or false.
     */
    private Integer savedStickyHeaderHeight;
    private Integer savedClipDraw;
    private boolean savedHeaderVisible;

    /**
     * Package-private so the location listeners in this package can reach them; the callback is
     * created in onAttach only after the permission check passes, so without permission it stays
     * null.
     */
    LocationRequest locationRequest;
    FusedLocationProviderClient locationClient;
    LocationCallback locationCallback;

    /**
     * Skips removal when onAttach returned early and never created a callback.
     */
    private void removeLocationCallback() {
        if (locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Returns the hosting activity, which can be null when the controller has none;
     * RouteDetailsResponseCallback checks for that before using it.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }


    /**
     * Posts the toast to the UI thread so callers on other threads can use it; requireNonNull
     * throws if no activity is attached.
     */
    @Override
    public void makeToast(String message) {
        Objects.requireNonNull(getActivity()).runOnUiThread(() -> Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show());
    }


    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Registered here and unregistered in onDetach, so the @Subscribe methods receive events
        // only while the view is on screen.
        EventBus.getDefault().register(this);
        ((MainActivity) getActivity()).setToolbarVisible(false);

        if (layoutStickyHeader != null) {
            layoutStickyHeader.setViewPagerBackgroundColor(ContextCompat.getColor(getContext(), R.color.karta_dark_sticky_background));
            layoutStickyHeader.setScrollingEnabled(true);
        }

        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        // With neither fine nor coarse permission granted, returns before the request and callback
        // are made, so no updates start and the distance text stays unchanged.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // The last known fix gives a distance at once, before the first periodic update arrives.
        locationClient.getLastLocation().addOnSuccessListener(getActivity(), new LocationChangedListener(this));

        // The request is built first, so the settings check is made for it.
        createLocationRequest();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        // When this check succeeds, its listener asks for updates again using this controller's
        // request and callback.
        LocationServices.getSettingsClient(getActivity()).checkLocationSettings(builder.build()).addOnSuccessListener(getActivity(), new LocationSettingsSuccessListener(this));

        // The callback must exist before requestLocationUpdates, which passes it to the client,
        // and before removeLocationCallback can cancel it.
        locationCallback = new LocationUpdatesCallback(this);
        requestLocationUpdates();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_route_detail, container, false);
        // Creates RouteDetailsController_ViewBinding, which fills the @BindView fields and wires
        // the back panel click.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Clears the header's scroll and swipe-out listeners and resets the header before dropping
        // the reference, then releases the activity's player service.
        if (layoutStickyHeader != null) {
            layoutStickyHeader.setOnScrollListener(null);
            layoutStickyHeader.setOnSwipeOutListener(null);
            layoutStickyHeader.reset();
        }
        layoutStickyHeader = null;
        ((MainActivity) getActivity()).getPlayerService().release();
        super.onDestroy();
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // Only the scroll listener is cleared and the header reset here; the swipe-out listener is
        // left for onDestroy.
        if (layoutStickyHeader != null) {
            layoutStickyHeader.setOnScrollListener(null);
            layoutStickyHeader.reset();
        }
    }


    @Override
    protected void onDetach(View view) {
        EventBus.getDefault().unregister(this);
        super.onDetach(view);
        // Keeps the loaded details in the view state so onViewStateInstanceRestored can show them
        // without a new fetch.
        getViewState().setItemDetails(getPresenter().getDetails());
        EventBus.getDefault().unregister(this);

        if (layoutStickyHeader != null) {
            layoutStickyHeader.setScrollingEnabled(false);
            // The view state setters are named crosswise to what they receive: setHeaderVisible
            // stores the height and setStickyHeight stores the visibility flag. Restore reads them
            // back through the matching getters, so each value returns to its own field.
            savedClipDraw = layoutStickyHeader.getLastClipDraw();
            savedHeaderVisible = layoutStickyHeader.isStickyShown();
            savedStickyHeaderHeight = layoutStickyHeader.getLastMeasuredStickyHeaderHeight();
            getViewState().setLastClip(savedClipDraw);
            getViewState().setHeaderVisible(savedStickyHeaderHeight);
            getViewState().setStickyHeight(savedHeaderVisible);

        }
        // Stops location updates when the view leaves the screen; onAttach starts them again.
        removeLocationCallback();
    }


    /**
     * Hides the activity toolbar again whenever a CouponDetailsEmpty event arrives while attached.
     */
    @Subscribe
    public void onEvent(CouponDetailsEmpty coupon) {
        ((MainActivity) getActivity()).setToolbarVisible(false);
    }

    /**
     * Stores the fix in the presenter and, once details are loaded, shows the straight-line
     * distance to the route's first point; the details must have at least one point, or get(0)
     * throws.
     */
    public void onLocationChanged(Location location) {
        getPresenter().setLocation(location);
        if (getPresenter().getDetails() != null) {
            // The provider string only labels this hand-built Location; distanceTo uses its
            // latitude and longitude.
            Location routeStart = new Location("gps");
            routeStart.setLongitude(getPresenter().getDetails().getPoints().get(0).getLocation().getLng());
            routeStart.setLatitude(getPresenter().getDetails().getPoints().get(0).getLocation().getLat());

            Float distance = location.distanceTo(routeStart);

            // Converts metres to kilometres with two decimals: 1534.2 m becomes 1.5342 and is
            // shown as 1.53 KM. String.format uses the default locale, so the separator may be a
            // comma.
            durationText.setText(String.format("%.02f", distance / 1000.0f) + " KM");
        }
    }

    /**
     * Runs for a fresh view state, so there is nothing saved to show and the details are fetched.
     */
    @Override
    public void onNewViewStateInstance() {
        ((MainActivity) getActivity()).setToolbarVisible(false);
        getPresenter().fetchData();
    }

    /**
     * Left empty; RouteDetailsResponseCallback calls it after every response.
     */
    @Override
    public void clearView() {

    }

    /**
     * Reapplies the scaled text size to the back title, the sticky titles and the description
     * whenever a Marker event arrives.
     */
    @Subscribe
    public void onEvent(Marker listChangedEvent) {
        UiStyles.setScaledTextSize(getApplicationContext(), 1.0f, new TextView[]{backTitle, stickyTitle, stickyTitleAlt, layoutStickyHeader.getDescription()});
    }

    /**
     * Called through BackPanelClickListener, which the view binding sets on the back panel view.
     */
    @OnClick(R.id.back_arrow_linear)
    public void onTopPanelClick() {
        getActivity().onBackPressed();
    }


    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        // A retained instance keeps its views and presenter, so only a recreated one needs
        // restoring; saved details are reused, and without them the data is fetched again.
        if (!instanceStateRetained) {
            ((MainActivity) getActivity()).setToolbarVisible(false);
            if (getViewState().getItemDetails() == null) {
                getPresenter().fetchData();
            } else {
                getPresenter().setDetails(getViewState().getItemDetails());
                // Header state is copied only when this layout has a sticky header, to be applied
                // later by setupStickyHeader.
                if (layoutStickyHeader != null) {
                    savedClipDraw = getViewState().getLastClip();
                    savedStickyHeaderHeight = getViewState().getHeaderVisible();
                    savedHeaderVisible = getViewState().getStickyHeight();
                }
                getPresenter().showRoute();
            }
        }
    }

    /**
     * Asks for a fix every 5 seconds, accepts fixes as often as every 2 seconds, at high accuracy;
     * the settings check and both update requests use this object.
     */
    protected void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(5000L);
        locationRequest.setFastestInterval(2000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Needs locationRequest and locationCallback set first, as onAttach does; returns without
     * requesting when neither location permission is granted.
     */
    protected void requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    /**
     * Returns this so the call can be chained when the controller is built; the id only matters if
     * it is set before createPresenter runs.
     */
    public RouteDetailsController setRouteId(Integer routeId) {
        this.routeId = routeId;
        return this;
    }

    /**
     * Builds the portrait sticky header. The route's main image becomes the first page, ahead of
     * its media, so two media items give three pages with the image at index 0.
     */
    public void setupStickyHeader(ItemDetails details) {
        if (details != null) {
            List mediaList = new ArrayList<>(details.getMedia());

            NewsDetailItem newsDetailItem = new NewsDetailItem();
            newsDetailItem.setUrl(details.getImage());
            mediaList.add(0, newsDetailItem);

            layoutStickyHeader.setControllers(this, mediaList);
            layoutStickyHeader.setDescription(details.getDescription());
            layoutStickyHeader.setDescriptionLinkColor(UiStyles.ColorRole.primaryColor);
            // Runs when the header invokes it with its two sticky views, and only then are the
            // sticky title fields assigned.
            layoutStickyHeader.setOnStickyHeaderCustomize((sticky, alt) -> {
                stickyTitle = sticky.findViewById(R.id.layout_sticky_title);
                stickyTitleAlt = alt.findViewById(R.id.layout_sticky_title);
                stickyTitleLayout = sticky.findViewById(R.id.layout_sticky_title_layout);
                stickyTitleLayoutAlt = alt.findViewById(R.id.layout_sticky_title_layout);
                stickyTitle.setText(details.getTitle());
                stickyTitleAlt.setText(details.getTitle());
                UiStyles.setPrimaryTextColor(getApplicationContext(), stickyTitle, stickyTitleAlt);
                stickyTitleLayout.setBackgroundColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.kolor2));
                stickyTitleLayoutAlt.setBackgroundColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.kolor2));

            });

            UiStyles.setPrimaryTextColor(getApplicationContext(), layoutStickyHeader.getDescription(), backTitle);
            UiStyles.setScaledTextSize(getApplicationContext(), 1.0f, new TextView[]{backTitle, stickyTitle, stickyTitleAlt, layoutStickyHeader.getDescription()});
            UiStyles.applyFont(UiStyles.FontWeight.regular, backTitle, stickyTitle, stickyTitleAlt);
            UiStyles.applyFont(UiStyles.FontWeight.light, layoutStickyHeader.getDescription());

            UiStyles.setScaledTextSize(getApplicationContext(), 0.75f, new TextView[]{lenghtText, durationText, timeText});
        }

        // Runs even when details are null, restoring the saved scroll state, or the null defaults
        // on a first show.
        layoutStickyHeader.setScrollingEnabled(true);
        layoutStickyHeader.applyState(savedClipDraw, savedHeaderVisible, savedStickyHeaderHeight);

    }

    @Override
    public void showAudioGuide(String audioFile) {
        // Only layouts with a sticky header show the audio guide control.
        if (layoutStickyHeader != null) {
            layoutStickyHeader.setAudioGuideVisibility(true);
        }
    }

    @Override
    public RouteDetailsPresenter createPresenter() {
        // Gives the presenter the routeId set through setRouteId and an ApiService built by
        // ApiClient.
        return new RouteDetailsPresenter(routeId, ApiClient.createService(ApiService.class));
    }

    @Override
    public RouteDetailsViewState createViewState() {
        return new RouteDetailsViewState();
    }

    /**
     * Landscape layout: with any media, the guideline at half width splits media from text;
     * otherwise it is set to 0 percent. Tabs are attached only when there is more than one page.
     */
    private void bindLandscapeLayout(ItemDetails details) {
        if (details.getMedia().size() > 0) {

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(container);
            constraintSet.setGuidelinePercent(R.id.guideline, 0.5f);
            constraintSet.applyTo(container);
            customViewPager.setControllers(this, details.getMedia());
            if (details.getMedia().size() > 1) {
                tabLayout.setupWithViewPager(customViewPager);
            }
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(container);
            constraintSet.setGuidelinePercent(R.id.guideline, 0.0f);
            constraintSet.applyTo(container);
        }
        customViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        customViewPager.setPageTransformer(true, PageTransformers.create());
        customViewPager.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.karta_dark_sticky_background));

        header.setBackgroundColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.kolor2));

        // The description is treated as HTML, so markup in it renders as formatting.
        description.setText(Html.fromHtml(details.getDescription()));
        title.setText(details.getTitle());

        UiStyles.setPrimaryTextColor(getApplicationContext(), description, title);
        UiStyles.setScaledTextSize(getApplicationContext(), 1.0f, new TextView[]{description, title});
        UiStyles.applyFont(UiStyles.FontWeight.regular, title);
        UiStyles.applyFont(UiStyles.FontWeight.light, description);
        UiStyles.setScaledTextSize(getApplicationContext(), 0.75f, new TextView[]{lenghtText, durationText, timeText});
    }


    @Override
    public void showRouteDetails(ItemDetails details) {

        // Fills the part shared by both orientations (the back icon, start button, stats icons and
        // texts) before choosing the orientation-specific layout.
        AppConfig appConfig = ThisApplication.getSettings().getAppInfo();
        UiStyles.setFileBackgroundWithCallback(getApplicationContext(), backArrow, AppConfig.getIconFile(Icon.i_arrow_left), appConfig.getOthersElements());

        startBtn.setOnClickListener(view -> {
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            // The map opens only when all three permissions are granted; a denial or an error
            // leaves the screen as it is.
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            ((MainActivity) getActivity()).openScreen(new ScreenConfig(
                                    new OpenMapController().setRoute(getPresenter().getDetails()), "OpenMapController", true, false));
                        }
                    }, throwable -> {

                    });
        });


        UiStyles.applyFont(UiStyles.FontWeight.light, timeText, lenghtText, durationText);
        UiStyles.setScaledTextSize(getApplicationContext(), 0.75f, new TextView[]{lenghtText, durationText, timeText});
        UiStyles.setPrimaryTextColor(getContext(), timeText, durationText, lenghtText);

        // Each icon is loaded from a file and tinted white; a null drawable just leaves that image
        // view as it was.
        Drawable image = new SvgDrawable(AppConfig.getIconFile(Icon.i_route_distance).getAbsolutePath()).getDrawable(getActivity());
        if (image != null) {
            image.setColorFilter(ContextCompat.getColor(getContext(), R.color.karta_white), PorterDuff.Mode.SRC_IN);
            lengthImage.setBackground(image);
        }

        Drawable image2 = new SvgDrawable(AppConfig.getIconFile(Icon.i_planner_localization_arrow).getAbsolutePath()).getDrawable(getActivity());
        if (image2 != null) {
            image2.setColorFilter(ContextCompat.getColor(getContext(), R.color.karta_white), PorterDuff.Mode.SRC_IN);
            durationImage.setBackground(image2);
        }

        Drawable image3 = new SvgDrawable(AppConfig.getIconFile(Icon.i_route_time).getAbsolutePath()).getDrawable(getActivity());
        if (image3 != null) {
            image3.setColorFilter(ContextCompat.getColor(getContext(), R.color.karta_white), PorterDuff.Mode.SRC_IN);
            timeImage.setBackground(image3);
        }

        iconsContainer.setBackgroundColor(details.getColorValue());
        // Shows the length in kilometres with two decimals, so 3.456 shows as 3.46 KM.
        lenghtText.setText(String.format("%.02f", details.getLength()) + " KM");
        Double duration = details.getDuration();

        // The duration is in minutes: 135 gives 2 H 15 MIN, and 45 gives 45 MIN; intValue drops
        // any fraction, and a null duration would throw.
        int hours = duration.intValue() / 60;
        int minutes = duration.intValue() % 60;

        if (hours != 0) {
            timeText.setText(hours + " H " + minutes + " MIN");
        } else {
            timeText.setText(minutes + " MIN");
        }

        UiStyles.applyFont(UiStyles.FontWeight.bold, startBtn);
        startBtn.setTextColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.primaryColor));
        startBtn.setBackgroundColor(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.alternativeColor));

        // Portrait uses the sticky header, landscape the split layout.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // A square display counts as portrait.
        if (display.getWidth() <= display.getHeight()) {
            setupStickyHeader(details);
        } else {
            bindLandscapeLayout(details);
        }
    }

}
