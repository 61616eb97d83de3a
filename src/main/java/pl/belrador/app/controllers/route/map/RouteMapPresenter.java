/*
 * Drives the route map screen: it sets up the osmdroid map, turns the route's points into a dashed
 * polyline and titled markers, and plots an elevation profile. It also warns when the user's
 * location leaves the route. setRoute must be called before any other method, since each one reads
 * route. showPins fills the points and markers lists shared with the caller, and drawRoute then
 * draws them. Off-route checks in the location callback start only after drawRoute has created
 * routeLine.
 */
package pl.belrador.app.controllers.route.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.preference.PreferenceManager;

import com.github.mikephil.charting.data.LineData;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay;
import org.osmdroid.views.MapController;

import app.api2.ApiService;
import app.controller.ScreenConfig;
import app.svg.SvgDrawable;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.nested.details.ItemController;
import pl.belrador.app.controllers.tour.model.ItemDetails;
import pl.belrador.app.controllers.tour.model.RoutePoint;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.start_section.model.menu.Icon;
import pl.belrador.app.utils.UiStyles;

public class RouteMapPresenter extends MvpBasePresenter<OpenMapView> {

    private ItemDetails route;
    private ApiService dataSource;
    /**
     * Set on leaving the route and cleared on returning; it gates the warning in the location
     * callback.
     */
    private boolean outOfRoute = false;
    private Marker userMarker;
    private Polyline routeLine;
    /**
     * Last known user position; while it is null, centerOnUser does nothing.
     */
    private GeoPoint currentPosition;
    private List<GeoPoint> points;
    private List<Marker> markers;

    /**
     * Keeps the given lists by reference, so showPins writes into the caller's lists.
     */
    public RouteMapPresenter(ApiService dataSource, List<GeoPoint> points, List<Marker> markers) {
        this.dataSource = dataSource;
        this.points = points;
        this.markers = markers;
    }

    /**
     * Requires route to be set and to have at least one point, because the map is centred on the
     * first point at zoom 5.
     */
    public void initMap() {
        ifViewAttached(view -> {
            Context ctx = view.getContext();

            // Sets osmdroid's user agent and loads its settings from the default shared
            // preferences before any overlay is created.
            Configuration.getInstance().setUserAgentValue("pl.belrador.app");
            Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));

            RotationGestureOverlay loc = new RotationGestureOverlay(view.getMapView());
            loc.setEnabled(true);
            view.getMapView().getOverlays().add(loc);

            // Tiles that are still loading are painted on an opaque green background.
            view.getMapView().getOverlayManager().getTilesOverlay().setLoadingBackgroundColor(Color.argb(255, 0, 255, 0));

            view.getMapView().setMultiTouchControls(true);
            view.getMapView().setBuiltInZoomControls(false);

            MapController mapController = (MapController) view.getMapView().getController();
            mapController.setZoom(5);

            GeoPoint currPoint = new GeoPoint(route.getPoints().get(0).getLocation().getLat(), route.getPoints().get(0).getLocation().getLng());
            mapController.setCenter(currPoint);

            if (route.getAudioguide() != null && !route.getAudioguide().isEmpty()) {
                view.showAudioButton(route.getAudioguide());
            }

            org.osmdroid.views.overlay.compass.CompassOverlay scaleBarOverlay = new org.osmdroid.views.overlay.compass.CompassOverlay(ctx, new InternalCompassOrientationProvider(ctx), view.getMapView());
            scaleBarOverlay.enableCompass();

            view.getMapView().getOverlays().add(scaleBarOverlay);

            MyLocationNewOverlay mLocationOverlay = new MyLocationNewOverlay(view.getMapView());
            mLocationOverlay.enableMyLocation();
            // Each location fix moves the user marker and re-checks the distance to the route line
            // with a tolerance of 100.0. Until drawRoute has run, routeLine is null and fixes are
            // ignored.
            mLocationOverlay.getMyLocationProvider().startLocationProvider((location, source) -> {
                if (routeLine != null) {
                    currentPosition = new GeoPoint(location);
                    userMarker.setPosition(currentPosition);

                    view.getMapView().invalidate();

                    // Warn only once each time the user leaves the route
                    if(!routeLine.isCloseTo(currentPosition, 100.0, view.getMapView())){
                        if (outOfRoute) {
                            return;
                        }
                        view.makeToast(view.getContext().getString(R.string.out_of_route_text));
                        view.setRouteInfoVisible(true);
                        if (route.getOutOfRouteSound() != null && !route.getOutOfRouteSound().isEmpty()) {
                            view.startAudioGuide(route.getOutOfRouteSound());
                        }
                        outOfRoute = true;
                    } else {
                        // Coming back within tolerance hides the route info and clears outOfRoute,
                        // so the next departure warns again.
                        view.setRouteInfoVisible(false);
                        outOfRoute = false;
                    }

                }
            });

            view.getMapView().getOverlays().add(mLocationOverlay);
            // Seeds currentPosition from the overlay, which may give null before a first fix.
            currentPosition = mLocationOverlay.getMyLocation();
            // A new Location has zero latitude and longitude, so the user marker starts at 0,0
            // until the first fix moves it.
            Location gps = new Location("gps");

            userMarker = new Marker(view.getMapView());
            userMarker.setPosition(new GeoPoint(gps));
            // The user pin is loaded from an SVG icon file and tinted with the primary colour; if
            // loading yields null, the marker gets a null icon.
            Drawable userPin = new SvgDrawable(AppConfig.getIconFile(Icon.i_route_user_location).getAbsolutePath()).getDrawable(ctx);

            if (userPin != null) {
                userPin.setColorFilter(UiStyles.getColor(ctx, UiStyles.ColorRole.primaryColor), PorterDuff.Mode.SRC_IN);
            }

            userMarker.setIcon(userPin);
            // With no info window, tapping the user marker opens no bubble.
            userMarker.setInfoWindow((org.osmdroid.views.overlay.infowindow.MarkerInfoWindow) null);

            view.getMapView().getOverlays().add(userMarker);


            view.getMapView().invalidate();
        });
    }

    /**
     * Clears points and refills it with every route point, but only points with a non-empty title
     * get a marker. markers is appended to, not cleared.
     */
    public void showPins() {
        ifViewAttached(view -> {
            Context ctx = view.getContext();

            // Three pin drawables, plain, audio and exhibit, are loaded once and shared by all
            // markers. Each one is tinted with the alternative colour.
            Drawable pin = new SvgDrawable(AppConfig.getIconFile(Icon.i_route_pin).getAbsolutePath()).getDrawable(ctx);

            if(pin != null) {
                pin.setColorFilter(UiStyles.getColor(ctx, UiStyles.ColorRole.alternativeColor), PorterDuff.Mode.SRC_IN);
            }

            Drawable audioPin = new SvgDrawable(AppConfig.getIconFile(Icon.i_route_pin_audio).getAbsolutePath()).getDrawable(ctx);

            if (audioPin != null) {
                audioPin.setColorFilter(UiStyles.getColor(ctx, UiStyles.ColorRole.alternativeColor), PorterDuff.Mode.SRC_IN);
            }

            Drawable exhibitPin = new SvgDrawable(AppConfig.getIconFile(Icon.i_route_pin_exhibit).getAbsolutePath()).getDrawable(ctx);

            if (exhibitPin != null) {
                exhibitPin.setColorFilter(UiStyles.getColor(ctx, UiStyles.ColorRole.alternativeColor), PorterDuff.Mode.SRC_IN);
            }

            points.clear();

            for (RoutePoint point : route.getPoints()) {
                GeoPoint currPoint = new GeoPoint(point.getLocation().getLat(), point.getLocation().getLng());
                points.add(currPoint);

                if (point.getTitle() != null && !point.getTitle().isEmpty()) {
                    Marker marker = new Marker(view.getMapView());
                    markers.add(marker);
                    RouteInfoWindow infoWindow = new RouteInfoWindow(R.layout.route_info_window, view.getMapView());
                    marker.setPosition(currPoint);
                    infoWindow.initViews();
                    // An audioguide takes priority over an assigned item, and only the exhibit
                    // branch makes the bubble open an item screen. For example, a point with both
                    // audio and item id 7 gets the audio pin and no click handler.
                    if (point.getAudioguide() != null && !point.getAudioguide().isEmpty()) {
                        marker.setIcon(audioPin);
                    } else if (point.getAssignedItem() != 0) {
                        // The context is cast to MainActivity to open an ItemController screen for
                        // the assigned item id.
                        infoWindow.setContainerClickListener(v -> ((MainActivity) view.getContext()).openScreen(new ScreenConfig(new ItemController().setItemId(point.getAssignedItem()), "EventController", true, false)));
                        marker.setIcon(exhibitPin);
                    } else {
                        marker.setIcon(pin);
                    }
                    // Anchoring at horizontal centre and bottom puts the pin's tip on the point.
                    marker.setAnchor(0.5f, 1f);
                    marker.setInfoWindow(infoWindow);
                    marker.setTitle(point.getTitle());
                    // A tap starts the point's audioguide, pausing any audio already playing. It
                    // then loads the point image with Glide, centre-cropped and circle-cropped,
                    // into a RouteBitmapTarget that holds this presenter, the bubble and the
                    // marker, and sets the bubble title.
                    marker.setOnMarkerClickListener((centeredMarker, mapView) -> {
                        if (point.getAudioguide() != null && !point.getAudioguide().isEmpty()) {
                            if (((MainActivity) view.getContext()).getPlayerService().isPlaying()) {
                                ((MainActivity) view.getContext()).getPlayerService().pause();
                                UiStyles.setEnabled(false);
                            }
                            view.startAudioGuide(point.getAudioguide());
                        }

                        RouteBitmapTarget target = new RouteBitmapTarget(this, infoWindow, centeredMarker);

                        com.bumptech.glide.Glide.with(view.getContext())
                                .asBitmap()
                                .load(point.getImgUrl())
                                .apply(com.bumptech.glide.request.RequestOptions.centerCropTransform().circleCrop())
                                .into(target);

                        infoWindow.setTitle(point.getTitle());

                        return false;
                    });
                }
            }
        });
    }

    public void zoomToStart() {
        ifViewAttached(view -> {
            // Needs showPins to have filled points; animates to the first point at zoom 16 over
            // 1000 ms.
            view.getMapView().getController().animateTo(points.get(0), 16d, 1000L);
            view.getMapView().invalidate();
        });
    }

    public void centerOnUser() {
        ifViewAttached(view -> {
            if (currentPosition == null) {
                return;
            }
            view.getMapView().getController().animateTo(currentPosition, 16d, 1000L);
            view.getMapView().invalidate();
        });
    }

    /**
     * Plots elevation against distance travelled along the route. Each elevation is unboxed with
     * floatValue, so every point needs a non-null elevation.
     */
    public void showElevationChart() {
        ifViewAttached(view -> {
            List<com.github.mikephil.charting.data.Entry> entries = new ArrayList<>();

            // Distance is an int, so adding each float segment from distanceTo truncates. Segments
            // of 120.7 m and 80.6 m give 120 and then 200.
            int distance = 0;

            pl.belrador.app.controllers.tour.model.GeoPoint firstPoint = route.getPoints().get(0).getLocation();
            // The previous location starts at the first point, so the first step adds zero.
            Location prevLocation = new Location("gps");
            prevLocation.setLongitude(firstPoint.getLng());
            prevLocation.setLatitude(firstPoint.getLat());

            for (RoutePoint point : route.getPoints()) {
                com.github.mikephil.charting.data.Entry entry = new com.github.mikephil.charting.data.Entry(
                        distance,
                        point.getElevation().floatValue());

                // A null title is treated like an empty one, as in showPins.
                if (point.getTitle() != null && !point.getTitle().isEmpty() && !point.getTitle().equals("Brak")) {
                    // Named points, other than those titled "Brak", get a plus icon on the chart.
                    entry.setIcon(view.getContext().getDrawable(R.drawable.ic_add_black_24dp));
                }

                entries.add(entry);

                Location currLocation = new Location("gps");
                currLocation.setLongitude(point.getLocation().getLng());
                currLocation.setLatitude(point.getLocation().getLat());

                distance += prevLocation.distanceTo(currLocation);
                prevLocation = currLocation;
            }

            // The label is never shown, because the legend is disabled below.
            com.github.mikephil.charting.data.LineDataSet dataSet = new com.github.mikephil.charting.data.LineDataSet(entries, "Elevation");
            LineData lineData = new LineData(dataSet);

            view.getChart().getAxisLeft().setDrawGridLines(false);
            view.getChart().getAxisRight().setDrawGridLines(false);
            view.getChart().getLegend().setEnabled(false);
            view.getChart().getDescription().setEnabled(false);
            view.getChart().setGridBackgroundColor(UiStyles.getColor(view.getContext(), UiStyles.ColorRole.alternativeColor));

            view.getChart().setData(lineData);
            view.getChart().invalidate();
        });
    }

    /**
     * Draws the route line from the shared points, then adds every collected marker, so showPins
     * must run first. Creating routeLine here also switches on the off-route checks.
     */
    public void drawRoute() {
        ifViewAttached(view -> {
            routeLine = new Polyline();

            routeLine.setPoints(points);
            routeLine.getPaint().setStyle(Paint.Style.STROKE);
            routeLine.getPaint().setStrokeWidth(10);
            routeLine.getPaint().setStrokeCap(Paint.Cap.ROUND);
            routeLine.getPaint().setStrokeJoin(Paint.Join.ROUND);
            routeLine.getPaint().setColor(route.getColorValue());
            // Dashes of 10 and gaps of 10 with phase 10, on a 10-wide rounded stroke in the route
            // colour.
            routeLine.getPaint().setPathEffect(new DashPathEffect(new float[]{10, 10}, 10));
            // Tapping the line opens no bubble.
            routeLine.setInfoWindow((org.osmdroid.views.overlay.infowindow.InfoWindow) null);
            view.getMapView().getOverlayManager().add(routeLine);

            for (Marker marker : markers) {
                view.getMapView().getOverlays().add(marker);
            }

            view.getMapView().invalidate();
        });
    }

    public ItemDetails getRoute() {
        return route;
    }

    public void setRoute(ItemDetails route) {
        this.route = route;
    }
}
