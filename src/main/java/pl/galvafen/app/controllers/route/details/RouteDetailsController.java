/*
 * Drives the route details screen as a Mosby view-state controller. The presenter loads or
 * restores an ItemDetails, and showRouteDetails fills in the stats and icons, then builds either a
 * split layout or a scrolling sticky header depending on orientation. While attached it hides the
 * activity toolbar and listens for EventBus events. If fine or coarse location permission is held,
 * it also asks the fused provider for the last location and for periodic updates, and passes each
 * fix to the presenter. On detach it saves the route and the sticky header's scroll state into the
 * view state and stops location updates, so a restore can redraw without fetching again.
 */
package pl.galvafen.app.controllers.route.details;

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

import androidx.annotation.NonNull;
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

import app.api.ApiClient;
import app.api.ApiService;
import app.startup.App;
import app.controller.ScreenConfig;
import lib.app.common.events.TextScaleEvent;
import app.svg.SvgDrawable;
import lib.app.common.ui.views.IconView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.category_coupons.details.placeholder.EmptyDetailsB;
import pl.galvafen.app.controllers.geo.ItemDetails;
import pl.galvafen.app.controllers.geo.RouteDetailsViewState;
import pl.galvafen.app.controllers.geo.RouteLocation;
import pl.galvafen.app.controllers.news.details.model.DetailItem;
import pl.galvafen.app.controllers.route.map.OpenMapController;
import pl.galvafen.app.start_section.b.a.IconType;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.utils.PageTransformers;
import pl.galvafen.app.utils.Tools;
import pl.galvafen.app.views.LayoutStickyHeader;
import pl.galvafen.app.views.SwipeViewPager;
import pl.belrador.app.R;

/**
 * Mosby keeps a RouteDetailsViewState across view recreation, and the controller itself is the
 * RouteDetailsView that the presenter calls back.
 */
public class RouteDetailsController extends MvpViewStateController<RouteDetailsView, RouteDetailsPresenter, RouteDetailsViewState> implements RouteDetailsView {

	/**
	 * Handed to the presenter in createPresenter, so setRouteId has to run before the presenter is
	 * created.
	 */
	private Integer routeId;

	/**
	 * The first eleven bindings are optional and stay null when the inflated layout lacks them;
	 * the views from iconsContainer onward are required.
	 */
	@BindView(R.id.timer_coupon_imageview) protected LayoutStickyHeader layoutStickyHeader;
	@BindView(R.id.bubble_layout) protected IconView backArrow;
	@BindView(R.id.bubble_subdescription) protected TextView backTitle;
	@BindView(R.id.end_padder) protected TextView description;
	@BindView(R.id.wrap) protected TextView title;
	@BindView(R.id.search_button) protected AppCompatButton startBtn;
	@BindView(R.id.browser_actions_menu_items) public FloatingActionButton audioFloatingButton;

	@BindView(R.id.edit_text_delete_password) protected SwipeViewPager customViewPager;
    @BindView(R.id.layout_c_linear_layout_3_color) protected ConstraintLayout header;
    @BindView(R.id.customPanel) protected ConstraintLayout container;
	@BindView(R.id.toggle) protected TabLayout tabLayout;

	@BindView(R.id.layout_f_container10) protected ConstraintLayout iconsContainer;
	@BindView(R.id.menu_item_11_linear_selector) protected TextView lenghtText;
	@BindView(R.id.menu_item_11) protected ImageView lengthImage;

	@BindView(R.id.view_offset_helper) protected TextView timeText;
	@BindView(R.id.view_logo) protected ImageView timeImage;

	@BindView(R.id.exit_text) protected TextView durationText;
	@BindView(R.id.exit_no) protected ImageView durationImage;

	/**
	 * Package-private so that LocationSettingsListener can pass the same request and callback to
	 * the client. The request is built in createLocationRequest and the callback is assigned in
	 * onAttach.
	 */
	LocationRequest locationRequest;
	FusedLocationProviderClient fusedLocationClient;
	LocationCallback locationCallback;

	/**
	 * locationCallback is assigned only after onAttach passes its permission check, so a null
	 * callback means no updates were ever requested.
	 */
	private void removeLocationUpdates() {
		if (locationCallback != null) {
			fusedLocationClient.removeLocationUpdates(locationCallback);
		}
	}

	/**
	 * Returns the hosting activity, so this is null while the controller has no activity.
	 */
	@Override
	public Context getContext() {
		return getActivity();
	}

	/**
	 * Posts to the UI thread, so the presenter may call this from any thread; it throws
	 * NullPointerException when there is no activity.
	 */
	@Override
	public void makeToast(String data) {
		Objects.requireNonNull(getActivity()).runOnUiThread(() ->
				Toast.makeText(getContext(), data, Toast.LENGTH_SHORT).show()
		);
	}

	/**
	 * Registers for EventBus here and unregisters in onDetach. Without fine or coarse location
	 * permission it returns before building the request or assigning locationCallback, so onDetach
	 * then has no updates to remove.
	 */
	@Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        EventBus.getDefault().register(this);
		((MainActivity)getActivity()).setToolbarVisible(false);
        // The sticky header may be null because its binding is optional; when present, scrolling
        // is switched back on after onDetach turned it off.
        if (layoutStickyHeader != null) {
            layoutStickyHeader.setViewPagerBackgroundColor(ContextCompat.getColor(getContext(), R.color.material_blue_grey_950));
            layoutStickyHeader.setScrollingEnabled(true);
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

		if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		}

		// Registered against the activity, so Play services drops the listener once the activity
		// stops.
		fusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), new LastLocationListener(this));

        // Builds the request that the settings check, requestLocationUpdates and
        // LocationSettingsListener all read from the fields.
        createLocationRequest();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        LocationServices.getSettingsClient(getActivity())
                .checkLocationSettings(builder.build())
                .addOnSuccessListener(getActivity(), new LocationSettingsListener(this));
        // Must be assigned before requestLocationUpdates, which passes this field to the client;
        // LocationSettingsListener also reads it when the settings check succeeds and requests
        // updates with it too.
        locationCallback = new LocationUpdateCallback(this);
        requestLocationUpdates();
    }

	/**
	 * A click on bubble_moreinfo, wired through TopPanelClickListener, acts like the system back
	 * button.
	 */
	@OnClick(R.id.bubble_moreinfo)
	public void onTopPanelClick() {
		getActivity().onBackPressed();
	}

	/**
	 * Does nothing when viewStateRetained is true. Otherwise a route saved by onDetach is handed
	 * back to the presenter instead of being fetched again, and fetchData runs only when no route
	 * was saved.
	 */
	@Override
	public void onViewStateInstanceRestored(boolean viewStateRetained) {
		if (!viewStateRetained) {
			((MainActivity)getActivity()).setToolbarVisible(false);

			if (getViewState().getItemDetails() == null) {
				getPresenter().fetchData();
			} else {
				getPresenter().setRoute(getViewState().getItemDetails());

				if (layoutStickyHeader != null) {
					// getHeaderVisible and getStickyHeight fill the fields that onDetach stored
					// through setHeaderVisible and setStickyHeight, so each value returns to the
					// field it came from; setupStickyHeader then applies them.
					lastClipDraw = getViewState().getLastClip();
					lastStickyHeight = getViewState().getHeaderVisible();
					stickyVisible = getViewState().getStickyHeight();
				}

				getPresenter().showRoute();
			}
		}
	}

	@Override
	protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
		// ButterKnife.bind fills the @BindView fields through RouteDetailsController_ViewBinding
		// and wires the top panel click.
		View view = inflater.inflate(R.layout.fragment_social_web, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	/**
	 * Clears the header's listeners and resets it before dropping the reference, then releases the
	 * activity's bound service; super.onDestroy runs last.
	 */
	@Override
	public void onDestroy() {
		if (layoutStickyHeader != null) {
            layoutStickyHeader.setOnScrollListener(null);
            layoutStickyHeader.setOnSwipeOutListener(null);
            layoutStickyHeader.reset();
        }

        layoutStickyHeader = null;
		((MainActivity)getActivity()).getBoundService().release();
		super.onDestroy();
	}

	/**
	 * Only the scroll listener is cleared here; the swipe-out listener is cleared in onDestroy.
	 */
	@Override
	protected void onDestroyView(@NonNull View view) {
		super.onDestroyView(view);
		if (layoutStickyHeader !=null) {
			layoutStickyHeader.setOnScrollListener(null);
			layoutStickyHeader.reset();
		}
	}

    /**
     * Saves the presenter's route into the view state so that onViewStateInstanceRestored can skip
     * fetching. The sticky header's clip, visibility and measured height are copied while the
     * header still exists, and location updates stop last.
     */
    @Override
    protected void onDetach(@NonNull View view) {
        EventBus.getDefault().unregister(this);
        super.onDetach(view);
        getViewState().setItemDetails(getPresenter().getRoute());
        EventBus.getDefault().unregister(this);
        if (layoutStickyHeader != null) {
            // Scrolling is turned off before the state is read; onAttach turns it back on.
            layoutStickyHeader.setScrollingEnabled(false);
            lastClipDraw = layoutStickyHeader.getLastClipDraw();
            stickyVisible = layoutStickyHeader.isStickyShown();
            lastStickyHeight = layoutStickyHeader.getLastMeasuredStickyHeaderHeight();

            getViewState().setLastClip(lastClipDraw);
            getViewState().setHeaderVisible(lastStickyHeight);
            getViewState().setStickyHeight(stickyVisible);
        }

        removeLocationUpdates();
    }

	/**
	 * Called by LastLocationListener and LocationUpdateCallback, and passes each fix to the
	 * presenter through setLocation.
	 */
	public void onLocationChanged(Location location) {
		getPresenter().setLocation(location);
		if (getPresenter().getRoute() != null) {
			new Location("gps");
			((RouteLocation) getPresenter().getRoute().getPoints().get(0)).getPosition().getUrl();
		}
	}

	/**
	 * A fresh view state has no saved route, so the toolbar is hidden and the route is loaded.
	 */
	@Override
	public void onNewViewStateInstance() {
		((MainActivity)getActivity()).setToolbarVisible(false);
		getPresenter().fetchData();
	}

	/**
	 * Fills the stats row and the start button, then picks the layout by orientation. Width
	 * greater than height gives the split layout and anything else gives the sticky header, so a
	 * square display gets the sticky header.
	 */
	@Override
	public void showRouteDetails(ItemDetails route) {
		AppConfig config = App.getSettings().getConfig();
		Tools.setFileBackgroundWithSpec(getApplicationContext(), backArrow, AppConfig.getIconFile(IconType.i_arrow_left), config.getOthersElements());

        // Opening the map needs all three permissions; RxPermissions emits true only when every
        // one is granted, and on refusal nothing happens.
        startBtn.setOnClickListener(view -> {
            new RxPermissions(getActivity())
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            ((MainActivity)getActivity()).showScreen(new ScreenConfig(
                                    new OpenMapController().setRouteData(getPresenter().getRoute()),
                                    "OpenMapController", true, false));
                        }
                    }, error -> {});
        });

		Tools.applyFont(Tools.FontWeight.light, timeText, lenghtText, durationText);
		Tools.scaleTextSize(this.getApplicationContext(), 0.75f, new TextView[]{lenghtText, durationText, timeText});
		Tools.applyPrimaryTextColor(getContext(), new TextView[]{timeText, durationText, lenghtText});

		// Each icon is tinted the same grey with SRC_IN, which keeps the SVG's shape and replaces
		// its colours; an icon whose drawable is null is left unset.
		Drawable lens = new SvgDrawable(AppConfig.getIconFile(IconType.i_route_distance).getAbsolutePath()).getDrawable(getActivity());
        if (lens != null) {
            lens.setColorFilter(ContextCompat.getColor(getContext(), R.color.material_grey_100), PorterDuff.Mode.SRC_IN);
            lengthImage.setBackground(lens);
        }

		Drawable duration = new SvgDrawable(AppConfig.getIconFile(IconType.i_planner_localization_arrow).getAbsolutePath()).getDrawable(getActivity());
        if (duration != null) {
            duration.setColorFilter(ContextCompat.getColor(getContext(), R.color.material_grey_100), PorterDuff.Mode.SRC_IN);
            durationImage.setBackground(duration);
        }

		Drawable time = new SvgDrawable(AppConfig.getIconFile(IconType.i_route_time).getAbsolutePath()).getDrawable(getActivity());
        if (time != null) {
            time.setColorFilter(ContextCompat.getColor(getContext(), R.color.material_grey_100), PorterDuff.Mode.SRC_IN);
            timeImage.setBackground(time);
        }

        iconsContainer.setBackgroundColor(route.getColorValue());
		// Length gets two decimals in the default locale, so 3.456 becomes 3.46 KM.
		lenghtText.setText(String.format("%.02f", route.getLength())+" KM");
		// Duration is in minutes and is unboxed, so it must not be null, and its fraction is
		// dropped. For example, 135.7 gives 2 H 15 MIN and 45 gives 45 MIN.
		Double dur = route.getDuration();
		int hours = (dur.intValue() / 60);
		int minutes = dur.intValue() % 60;
		if (hours != 0) {
			timeText.setText(hours + " H " + minutes + " MIN");
		} else {
			timeText.setText(minutes + " MIN");
		}
		Tools.applyFont(Tools.FontWeight.bold, startBtn);
		startBtn.setTextColor(Tools.getRoleColor(getApplicationContext(), Tools.ColorRole.primaryColor));
		startBtn.setBackgroundColor(Tools.getRoleColor(getApplicationContext(), Tools.ColorRole.alternativeColor));

		Display display = getActivity().getWindowManager().getDefaultDisplay();
		if (display.getWidth() > display.getHeight()) {
		    setupSplitLayout(route);
        } else {
		    setupStickyHeader(route);
		}
	}

	@Override
	public void hideLoading() {

	}

	/**
	 * Set by the sticky header's customize callback in setupStickyHeader; they stay null until
	 * that callback runs.
	 */
	private TextView stickyTitle, stickyTitleCopy;
	private RelativeLayout stickyEventContainer, stickyEventContainerCopy;

	/**
	 * Used when the display is wider than tall. With media, the constraint set is applied with
	 * 0.5f for layout_c_linear_layout_1 and the pager loads the media; without media it gets 0.0f.
	 * Tabs are attached only for two or more pages. route.getMedia() must be non-null.
	 */
	private void setupSplitLayout(ItemDetails route) {
        if (route.getMedia().size() > 0) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(container);
            constraintSet.a(R.id.layout_c_linear_layout_1, 0.5f);
            constraintSet.applyTo(container);

            customViewPager.loadPages(this, route.getMedia());
            if (route.getMedia().size() > 1) {
                tabLayout.setupWithViewPager(customViewPager);
            }
        } else {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(container);
            constraintSet.a(R.id.layout_c_linear_layout_1, 0.0f);
            constraintSet.applyTo(container);
        }
        // The pager styling runs in both branches, including the one without media.
        customViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        customViewPager.setPageTransformer(true, PageTransformers.create());
        customViewPager.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.material_blue_grey_950));
        header.setBackgroundColor(Tools.getRoleColor(getApplicationContext(), Tools.ColorRole.kolor2));
        // The description is HTML and is rendered through Html.fromHtml; the title is plain text.
        description.setText(Html.fromHtml(route.getDescription()));
        title.setText(route.getTitle());
        Tools.applyPrimaryTextColor(getApplicationContext(), new TextView[]{description, title});

        Tools.scaleTextSize(this.getApplicationContext(), 1.0f, new TextView[]{description, title});
        Tools.applyFont(Tools.FontWeight.regular, title);
        Tools.applyFont(Tools.FontWeight.light, description);

        Tools.scaleTextSize(this.getApplicationContext(), 0.75f, new TextView[]{lenghtText, durationText, timeText});
    }

	/**
	 * Used otherwise. The route's main image is inserted as page zero ahead of its media, into a
	 * copy, so the route's own media list is unchanged. With a null route, only scrolling and the
	 * saved sticky state are applied.
	 */
	public void setupStickyHeader(ItemDetails route) {
		if (route != null) {
			List<DetailItem> divemasterDetails = new ArrayList<>(route.getMedia());

			DetailItem image = new DetailItem();
			image.setUrl(route.getImage());
			divemasterDetails.add(0, image);
			layoutStickyHeader.setupPages(this, divemasterDetails);
			layoutStickyHeader.setDescription(route.getDescription());
			layoutStickyHeader.setDescriptionLinkColor(Tools.ColorRole.primaryColor);
			// Both given views, v and copy, get the same title, text colour and background. Their
			// children are kept in fields for text scaling here and in the TextScaleEvent handler.
			layoutStickyHeader.setOnStickyHeaderCustomize((v, copy) -> {
				stickyTitle = v.findViewById(R.id.main_container);
				stickyTitleCopy = copy.findViewById(R.id.main_container);
				stickyEventContainer = v.findViewById(R.id.main_event_container);
				stickyEventContainerCopy = copy.findViewById(R.id.main_event_container);

				stickyTitle.setText(route.getTitle());
				stickyTitleCopy.setText(route.getTitle());
				Tools.applyPrimaryTextColor(getApplicationContext(), new TextView[]{stickyTitle, stickyTitleCopy});
				stickyEventContainer.setBackgroundColor(Tools.getRoleColor(getApplicationContext(), Tools.ColorRole.kolor2));
				stickyEventContainerCopy.setBackgroundColor(Tools.getRoleColor(getApplicationContext(), Tools.ColorRole.kolor2));
			});

			Tools.applyPrimaryTextColor(getApplicationContext(), new TextView[]{layoutStickyHeader.getDescription(), backTitle});

			Tools.scaleTextSize(this.getApplicationContext(), 1.0f, new TextView[]{backTitle, stickyTitle, stickyTitleCopy, layoutStickyHeader.getDescription()});
			Tools.applyFont(Tools.FontWeight.regular, backTitle, stickyTitle, stickyTitleCopy);
			Tools.applyFont(Tools.FontWeight.light, layoutStickyHeader.getDescription());
			Tools.scaleTextSize(this.getApplicationContext(), 0.75f, new TextView[]{lenghtText, durationText, timeText});
		}


		layoutStickyHeader.setScrollingEnabled(true);
		// Restores the state saved in onDetach or read back in onViewStateInstanceRestored. Before
		// either has run, the Integer fields are null and stickyVisible is false.
		layoutStickyHeader.applyStickyState(lastClipDraw, stickyVisible, lastStickyHeight);
	}

	/**
	 * Shows the audio guide control on the sticky header, but only when that view is bound.
	 */
	@Override
	public void showAudioGuide(String url) {
		if (layoutStickyHeader != null) {
			layoutStickyHeader.setAudioGuideVisibility(true);
		}
	}

    /**
     * Reads routeId only here, so it must already be set through setRouteId.
     */
    @Override
	public RouteDetailsPresenter createPresenter() {
		return new RouteDetailsPresenter(routeId, ApiClient.create(ApiService.class));
	}

    /**
     * Sticky header scroll state, carried through the view state from onDetach to the next
     * setupStickyHeader.
     */
    private Integer lastClipDraw;
    private boolean stickyVisible;
    private Integer lastStickyHeight;

    /**
     * A new, empty view state, which makes Mosby call onNewViewStateInstance.
     */
    @Override
	public RouteDetailsViewState createViewState() {
		return new RouteDetailsViewState();
	}

    /**
     * Returns this so that the id can be set while the controller is being built.
     */
    public RouteDetailsController setRouteId(Integer id) {
        this.routeId = id;

		return this;
	}

	/**
	 * Keeps the toolbar hidden whenever an EmptyDetailsB event is posted.
	 */
	@Subscribe
	public void onEvent(EmptyDetailsB element) {
		((MainActivity)getActivity()).setToolbarVisible(false);
	}

	/**
	 * When a TextScaleEvent is posted, re-applies the base text scale to the back title, the
	 * sticky titles and the description.
	 */
	@Subscribe
	public void onEvent(TextScaleEvent element) {
		Tools.scaleTextSize(this.getApplicationContext(), 1.0f, new TextView[]{backTitle, stickyTitle, stickyTitleCopy, layoutStickyHeader.getDescription()});
	}

	/**
	 * Asks for high-accuracy fixes about every 5 seconds, and accepts at most one every 2 seconds
	 * when other sources produce fixes faster.
	 */
	protected void createLocationRequest() {
		locationRequest = new LocationRequest();
		locationRequest.setInterval(5000L);
		locationRequest.setFastestInterval(2000L);
		locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
	}

	/**
	 * Returns quietly when neither permission is held, so no update is requested.
	 */
	protected void requestLocationUpdates() {
		if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		fusedLocationClient.requestLocationUpdates(locationRequest,
				locationCallback,
				null /* Looper */);
	}
}
