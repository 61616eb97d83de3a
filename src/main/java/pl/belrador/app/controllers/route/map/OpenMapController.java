/*
 * Shows one route on an osmdroid map inside a Mosby view-state controller. The route passed to
 * setRoute goes to RouteMapPresenter, which draws through the map view and elevation chart this
 * controller exposes. Map setup (overlays, pins, route line, start zoom) runs on every activity
 * resume, on a fresh view state and on a restore without a retained instance. onDetach stores the
 * presenter's route in the view state for that restore. A map-events overlay sends taps here to
 * close info windows, and the audio button toggles the player service held by MainActivity.
 */
package pl.belrador.app.controllers.route.map;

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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hannesdorfmann.mosby3.conductor.viewstate.MvpViewStateController;

import org.osmdroid.util.GeoPoint;

import app.api2.ApiClient;
import app.api2.ApiService;
import app.svg.SvgDrawable;

import java.util.ArrayList;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.tour.model.ItemDetails;
import pl.belrador.app.controllers.tour.model.ItemDetailsViewState;
import pl.belrador.app.start_section.model.menu.ColorPair;
import pl.belrador.app.start_section.model.menu.Icon;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.utils.UiStyles;

/**
 * Map controller showing a route
 */
public class OpenMapController extends MvpViewStateController<
        OpenMapView, RouteMapPresenter, ItemDetailsViewState>
        implements OpenMapView, org.osmdroid.events.MapEventsReceiver {

  /**
   * A tap on its header expands it fully; nothing in this controller collapses it.
   */
  @BindView(R.id.bottom_sheet) protected ConstraintLayout bottomSheet;
  @BindView(R.id.bottom_sheet_header) protected ConstraintLayout bottomSheetHeader;
  @BindView(R.id.bottom_sheet_header_title) protected TextView textHeader;
  @BindView(R.id.bottom_sheet_header_image) protected ImageView headerImage;
  @BindView(R.id.chart) protected LineChart chart;
  /**
   * Shown and wired only once showAudioButton is called.
   */
  @BindView(R.id.audio_floating_button) public FloatingActionButton audioFloatingButton;
  @BindView(R.id.location_floating_button) public FloatingActionButton locationFloatingButton;

  /**
   * Route info card; its button hides it, and setRouteInfoVisible can show it again.
   */
  @BindView(R.id.route_info_container) protected CardView cardView;
  @BindView(R.id.route_info_title) protected TextView groupTitle;
  @BindView(R.id.route_info_desc) protected TextView groupDesc;
  @BindView(R.id.route_info_btn) protected AppCompatButton groupBtn;

  /**
   * Route item
   */
  private ItemDetails route;
  /**
   * Map view
   */
  protected MapView mapView;
  /**
   * Overlay passing map taps to this controller
   */
  private MapEventsOverlay locationOverlay;

  @Override
  protected View onCreateView(final LayoutInflater inflater,
                              final ViewGroup container) {
    // mapView is looked up directly because the view binding does not cover it.
    View view = inflater.inflate(R.layout.fragment_open_map, container, false);
    this.mapView = view.findViewById(R.id.map_view);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  protected void onAttach(final View view) {
    super.onAttach(view);
    ((MainActivity) getActivity()).setToolbarVisible(false);
    // route is set only if setRoute ran before attaching; otherwise the presenter is not given a
    // route here.
    if (route != null) {
      getPresenter().setRoute(route);
    }

    // Each icon is tinted and applied only when its SVG produced a drawable; otherwise the view
    // keeps its layout default.
    final Drawable drawable = new SvgDrawable(
            AppConfig.getIconFile(Icon.i_route_elevation).getAbsolutePath())
            .getDrawable(getActivity());
    if (drawable != null) {
      drawable.setColorFilter(ContextCompat.getColor(getActivity(),
              R.color.camera_dim), PorterDuff.Mode.SRC_IN);
      headerImage.setBackground(drawable);
    }

    Drawable ldrawable = new SvgDrawable(
            AppConfig.getIconFile(Icon.i_route_map_location).getAbsolutePath())
            .getDrawable(getActivity());
    if (ldrawable != null) {
      ldrawable.setColorFilter(UiStyles.getColor(
              getApplicationContext(), UiStyles.ColorRole.alternativeColor),
              PorterDuff.Mode.SRC_IN);
      locationFloatingButton.setImageDrawable(ldrawable);
    }
    // The location button's fill is the primary colour and its icon the alternative colour.
    locationFloatingButton.setBackgroundTintList(ColorStateList.valueOf(UiStyles.getColor(
            getApplicationContext(), UiStyles.ColorRole.primaryColor)));
    locationFloatingButton.setOnClickListener(v -> getPresenter().centerOnUser());


    bottomSheetHeader.setOnClickListener(v -> BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED));

    UiStyles.applyFont(UiStyles.FontWeight.bold, groupBtn, groupTitle, groupDesc);
    UiStyles.setScaledTextSize(getContext(), 1.2f, new TextView[]{groupTitle});
    UiStyles.setPrimaryTextColor(getContext(), groupBtn);

    //set style
    UiStyles.applyFont(UiStyles.FontWeight.bold, groupTitle);
    UiStyles.applyFont(UiStyles.FontWeight.light, groupDesc);
    groupBtn.setTextColor(UiStyles.getColor(getContext(),
            UiStyles.ColorRole.primaryColor));
    groupBtn.setBackgroundColor(UiStyles.getColor(getContext(),
            UiStyles.ColorRole.alternativeColor));

    // The info card button only hides the card.
    groupBtn.setOnClickListener(v -> setRouteInfoVisible(false));
  }

  /**
   * Start or stop audio guide
   *
   * @param audiosrc audio guide source
   */
  private void toggleAudio(final String audiosrc) {
    // While audio plays, a tap releases the player; otherwise it opens audiosrc, so each call
    // flips between the two states.
    if (((MainActivity) getActivity()).getPlayerService().isPlaying()) {
      ((MainActivity) getActivity()).getPlayerService().release();
      UiStyles.setEnabled(false);
    } else {
      UiStyles.openMediaSource(audiosrc, getActivity());
      UiStyles.setEnabled(true);
    }
  }

  @Override
  protected void onActivityPaused(final Activity activity) {
    super.onActivityPaused(activity);
    // The osmdroid MapView has to follow the host activity's pause and resume.
    mapView.onPause();
  }

  @Override
  protected void onActivityResumed(final Activity activity) {
    super.onActivityResumed(activity);
    mapView.onResume();
    // Overlays are cleared first so each resume rebuilds them instead of adding a second copy of
    // every overlay.
    mapView.getOverlays().clear();
    getPresenter().initMap();

    locationOverlay = new MapEventsOverlay(getActivity(), this);
    // Index 0 puts the events overlay at the bottom of the list, so osmdroid offers it taps only
    // after the overlays above it.
    mapView.getOverlays().add(0, locationOverlay);

    getPresenter().showPins();
    getPresenter().drawRoute();
    // Unlike the two view-state paths, resume does not redraw the elevation chart.
    getPresenter().zoomToStart();
  }

  @Override
  protected void onDetach(final View view) {
    super.onDetach(view);
    // Saves the presenter's route so onViewStateInstanceRestored can hand it to the presenter
    // again.
    getViewState().setItemDetails(getPresenter().getRoute());
    //cancel audio guide
    ((MainActivity) getActivity()).getPlayerService().release();
  }

  @Override
  public RouteMapPresenter createPresenter() {
    // The presenter gets an API service from ApiClient and two empty lists.
    RouteMapPresenter presenter = new RouteMapPresenter(
            ApiClient.createService(ApiService.class),
            new ArrayList<>(), new ArrayList<>());
    return presenter;
  }

  @Override
  public ItemDetailsViewState createViewState() {
    ItemDetailsViewState viewState = new ItemDetailsViewState();
    return viewState;
  }

  @Override
  public void onNewViewStateInstance() {
    ((MainActivity) getActivity()).setToolbarVisible(false);
    // Same setup as the resume path plus the elevation chart, here with the route field set by
    // setRoute.
    mapView.onResume();
    getPresenter().setRoute(route);
    getPresenter().initMap();
    locationOverlay = new MapEventsOverlay(getActivity(), this);
    mapView.getOverlays().add(0, locationOverlay);
    getPresenter().showPins();
    getPresenter().drawRoute();
    getPresenter().showElevationChart();
    getPresenter().zoomToStart();
  }

  @Override
  public void onViewStateInstanceRestored(final boolean instanceStateRetained) {
    // When the instance was retained, the method leaves the map and presenter as they are.
    if (!instanceStateRetained) {
      ((MainActivity) getActivity()).setToolbarVisible(false);
      mapView.onResume();
      // Uses the route that onDetach stored, since the route field may not be set on this
      // instance.
      getPresenter().setRoute(getViewState().getItemDetails());
      getPresenter().initMap();
      locationOverlay = new MapEventsOverlay(getActivity(), this);
      mapView.getOverlays().add(0, locationOverlay);

      getPresenter().showPins();
      getPresenter().drawRoute();
      getPresenter().showElevationChart();
      getPresenter().zoomToStart();
    }
  }

  /**
   * Start or stop audio guide
   *
   * @param audiosrc audio guide source
   */
  @Override
  public void startAudioGuide(final String audiosrc) {
    // Same toggle as toggleAudio: release while playing, otherwise open audiosrc.
    if (((MainActivity) getActivity()).getPlayerService().isPlaying()) {
      ((MainActivity) getActivity()).getPlayerService().release();
      UiStyles.setEnabled(false);
    } else {
      UiStyles.openMediaSource(audiosrc, getActivity());

      UiStyles.setEnabled(true);
    }
  }

  @Override
  public MapView getMapView() {
    return mapView;
  }

  @Override
  public void showAudioButton(final String audioGuide) {
    // All work is posted to the UI thread, so callers need not be on it.
    getActivity().runOnUiThread(() -> {
      ColorPair colors = ThisApplication.getSettings().getAppInfo().getOthersElements();
      SvgDrawable drawableC = new SvgDrawable(
              AppConfig.getIconFile(Icon.i_fab_audioguide).getAbsolutePath());
      // The 100 by 100 size is set before getDrawable is called.
      drawableC.setSize(100, 100);
      Drawable drawable = drawableC.getDrawable(getApplicationContext());
      // Tinted with the pictogram colour of the app's other-elements colour pair.
      drawable.setColorFilter(colors.getColorPictogramValue(), PorterDuff.Mode.SRC_IN);
      audioFloatingButton.setImageDrawable(drawable);
      audioFloatingButton.show();
      audioFloatingButton.invalidate();
      // Each tap toggles playback of the audioGuide source captured here.
      audioFloatingButton.setOnClickListener(v -> {
        toggleAudio(audioGuide);
      });
    });
  }

  @Override
  public void setRouteInfoVisible(final boolean visible) {
    if (visible) {
      cardView.setVisibility(View.VISIBLE);
    } else {
      cardView.setVisibility(View.GONE);
    }
  }

  @Override
  public LineChart getChart() {
    return this.chart;
  }

  /**
   * Returns this for chaining; the value is read on attach and on a fresh view state.
   */
  public OpenMapController setRoute(final ItemDetails route) {
    this.route = route;
    return this;
  }

  @Override
  public boolean longPressHelper(final GeoPoint point) {
    // Returning false leaves long presses to other overlays.
    return false;
  }

  @Override
  public boolean singleTapConfirmedHelper(final GeoPoint point) {
    // On a tap of this kind InfoWindow.closeAllInfoWindowsOn is called with the map, and false is returned so the event is
    // not consumed.
    org.osmdroid.views.overlay.infowindow.InfoWindow.closeAllInfoWindowsOn(mapView);
    return false;
  }

  @Override
  public void makeToast(final String text) {
    // Long-duration toast shown on the activity.
    Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
  }

  @Override
  public Context getContext() {
    return getActivity();
  }
}
