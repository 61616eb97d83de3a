/*
 * Conductor screen that shows a route on an osmdroid MapView, along with a bottom sheet, an
 * elevation chart and an info card. The map work is done by the presenter from createPresenter
 * through the RouteMapView methods. The route comes in through setRouteData before the screen is
 * shown, goes to the presenter on attach, and is saved in ItemDetailsViewState on detach so a
 * restore can reuse it. A new view state, a restore with kept views, and each activity resume all
 * run the same sequence: setupMap, a location overlay at index 0, loadPinIcons, drawRoute, then
 * zoomToMarkers. Only the first two also call loadRouteDetails.
 */
package pl.galvafen.app.controllers.route.map;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import app.api.ApiClient;
import app.api.ApiService;
import app.svg.SvgDrawable;

import java.util.ArrayList;

import org.osmdroid.views.MapView;
import org.osmdroid.views.b.g_2;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.geo.ItemDetails;
import pl.galvafen.app.controllers.geo.ItemDetailsViewState;
import pl.galvafen.app.start_section.b.a.IconType;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class OpenMapController extends MvpViewStateController<RouteMapView, RouteMapPresenter, ItemDetailsViewState> implements RouteMapView, h.c.c.b_2 {
    @BindView(R.id.menu_item_2)
    public FloatingActionButton locationFloatingButton;
    @BindView(R.id.browser_actions_menu_items)
    public FloatingActionButton audioFloatingButton;
    protected MapView mapView;
    @BindView(R.id.campaign_text_title)
    protected ConstraintLayout bottomSheet;
    @BindView(R.id.cancel_button)
    protected ConstraintLayout bottomSheetHeader;
    @BindView(R.id.category_image_view)
    protected TextView textHeader;
    @BindView(R.id.category_container)
    protected ImageView headerImage;
    @BindView(R.id.content)
    protected LineChart chart;
    @BindView(R.id.scrollable)
    protected CardView cardView;
    @BindView(R.id.search_bar)
    protected TextView groupTitle;
    @BindView(R.id.search_badge)
    protected TextView groupDesc;
    @BindView(R.id.scroll_view_f)
    protected AppCompatButton groupBtn;
    /**
     * The presenter reads this on attach and on a new view state, while a restore reads the saved
     * view state instead.
     */
    private ItemDetails routeData;
    /**
     * Recreated each time the map is set up and inserted at the front of the overlay list.
     */
    private g_2 locationOverlay;


    /**
     * Returns this so the call can be chained when the screen is built.
     */
    public OpenMapController setRouteData(ItemDetails routeData2) {
        this.routeData = routeData2;
        return this;
    }

    public void setCardVisible(boolean show) {
        if (show) {
            cardView.setVisibility(View.VISIBLE);
        } else {
            cardView.setVisibility(View.GONE);
        }
    }


    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public MapView getMapView() {
        return mapView;
    }

    @Override
    protected void onActivityPaused(@NonNull Activity activity) {
        super.onActivityPaused(activity);
        mapView.i();
    }

    @Override
    protected void onActivityResumed(@NonNull Activity activity) {
        super.onActivityResumed(activity);
        mapView.j();
        // Overlays are cleared first so a resume does not stack a second location provider, route
        // line and pin set over the old ones.
        mapView.getOverlays().clear();
        // This path keeps the presenter's current route data and skips loadRouteDetails.
        getPresenter().setupMap();
        locationOverlay = new g_2(getActivity(), this);
        // Index 0 puts this overlay ahead of the provider overlay that setupMap has just appended.
        mapView.getOverlays().add(0, locationOverlay);
        getPresenter().loadPinIcons();
        getPresenter().drawRoute();
        getPresenter().zoomToMarkers();
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        ((MainActivity) getActivity()).setToolbarVisible(false);
        // The presenter's route is reset from the field on every attach.
        getPresenter().setRouteData(routeData);
        SvgDrawable svgDrawable = new SvgDrawable(AppConfig.getIconFile(IconType.i_route_elevation).getAbsolutePath());
        Drawable drawable = svgDrawable.getDrawable(getActivity());
        if (null != drawable) {
            // SRC_IN keeps only the icon's shape, filled with camera_dim. A null drawable leaves
            // headerImage unchanged.
            drawable.setColorFilter(b.h.a.a_2.a(getActivity(), R.color.camera_dim), PorterDuff.Mode.SRC_IN);
            headerImage.setBackground(drawable);
        }
        svgDrawable = new SvgDrawable(AppConfig.getIconFile(IconType.i_route_map_location).getAbsolutePath());
        drawable = svgDrawable.getDrawable(getActivity());
        if (null != drawable) {
            drawable.setColorFilter(Tools.getThemeColor(getApplicationContext(), Tools.ColorRole.alternativeColor), PorterDuff.Mode.SRC_IN);
            locationFloatingButton.setImageDrawable(drawable);
        }
        // The button background uses the theme primary color, while its icon uses the alternative
        // color.
        locationFloatingButton.setBackgroundTintList(ColorStateList.valueOf(Tools.getThemeColor(getApplicationContext(), Tools.ColorRole.primaryColor)));
        // zoomToMarker does nothing until the location provider has reported a position.
        locationFloatingButton.setOnClickListener(view1 -> getPresenter().zoomToMarker());
        bottomSheetHeader.setOnClickListener(view1 -> {
            BottomSheetBehavior.b(bottomSheet).c(BottomSheetBehavior.STATE_EXPANDED);
        });
        // groupTitle is set bold twice and groupDesc bold then light. The later calls win, leaving
        // the title and button bold and the description light.
        Tools.applyFont(Tools.FontWeight.bold, groupBtn, groupTitle, groupDesc);
        Tools.scaleTextSize(getContext(), 1.2f, new TextView[]{groupTitle});
        Tools.applyPrimaryTextColor(getContext(), new TextView[]{groupBtn});
        Tools.applyFont(Tools.FontWeight.bold, groupTitle);
        Tools.applyFont(Tools.FontWeight.light, groupDesc);
        // These colors are the reverse of the location button's: primary for the text, alternative
        // for the background.
        groupBtn.setTextColor(Tools.getThemeColor(getContext(), Tools.ColorRole.primaryColor));
        groupBtn.setBackgroundColor(Tools.getThemeColor(getContext(), Tools.ColorRole.alternativeColor));
        // The card's button only hides the card. No code in this class calls setCardVisible(true).
        groupBtn.setOnClickListener(view1 -> setCardVisible(false));
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup group) {
        // Views are looked up in this layout, so fragment_planner must contain the map id and
        // every @BindView id.
        View view = inflater.inflate(R.layout.fragment_planner, group, false);
        mapView = view.findViewById(R.id.menu_item_9_text);
        // Binding comes after the map lookup and fills every other field. It throws if any
        // required view is absent.
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);

        // Saves the presenter's route rather than the field, so a restore gets the data the
        // presenter ended with.
        getViewState().setItemDetails(getPresenter().getRouteData());
        ((MainActivity) getActivity()).getBoundService().stop();
    }

    @Override
    public void onNewViewStateInstance() {
        ((MainActivity) getActivity()).setToolbarVisible(false);
        mapView.j();
        getPresenter().setRouteData(routeData);
        getPresenter().setupMap();
        locationOverlay = new g_2(getActivity(), this);
        mapView.getOverlays().add(0, locationOverlay);
        getPresenter().loadPinIcons();
        getPresenter().drawRoute();
        getPresenter().loadRouteDetails();
        getPresenter().zoomToMarkers();
    }

    @Override
    public void onViewStateInstanceRestored(boolean viewsRebuilt) {
        // The map setup runs here only when the views were kept. It uses the ItemDetails that
        // onDetach saved.
        if (!viewsRebuilt) {
            ((MainActivity) getActivity()).setToolbarVisible(false);
            mapView.j();
            getPresenter().setRouteData(getViewState().getItemDetails());
            getPresenter().setupMap();
            locationOverlay = new g_2(getActivity(), this);
            mapView.getOverlays().add(0, locationOverlay);
            getPresenter().loadPinIcons();
            getPresenter().drawRoute();
            getPresenter().loadRouteDetails();
            getPresenter().zoomToMarkers();
        }
    }

    @Override
    public boolean a(h.c.f.j_2 event) {
        return false;
    }

    @Override
    public boolean b(h.c.f.j_2 event) {
        org.osmdroid.views.b.b.c_2.a(mapView);
        return false;
    }

    @NonNull
    @Override
    public RouteMapPresenter createPresenter() {
        // Each presenter starts with its own empty marker and overlay lists and an ApiService from
        // ApiClient.
        return new RouteMapPresenter(ApiClient.create(ApiService.class), new ArrayList<>(), new ArrayList<>());
    }

    @NonNull
    @Override
    public ItemDetailsViewState createViewState() {
        return new ItemDetailsViewState();
    }


}
