package pl.belrador.app.controllers.route.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.preference.PreferenceManager;

import c.c.a.a.d.k_2;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import h.c.b.a_2;
import h.c.f.j_2;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.views.b.a.d_2;
import org.osmdroid.views.b.d.e_2;
import org.osmdroid.views.b.h_2;
import org.osmdroid.views.b.l;
import org.osmdroid.views.b.n;
import org.osmdroid.views.i_2;

import app.api2.ApiService;
import lib.core.base.navigation.ControllerTransaction;
import lib.core.base.ui.drawable.FontDrawableHelper;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.nested.details.ItemController;
import pl.belrador.app.controllers.tour.model.GeoPoint;
import pl.belrador.app.controllers.tour.model.ItemDetails;
import pl.belrador.app.controllers.tour.model.RoutePoint;
import pl.belrador.app.start_section.model.config.AppConfig;
import pl.belrador.app.start_section.model.menu.Icon;
import pl.belrador.app.utils.UiStyles;

/**
 * Presenter for the route map screen: sets up the map, places point markers, draws the route line
 * and builds the elevation chart. Methods that depend on route need setRoute called first.
 */
public class RouteMapPresenter extends MvpBasePresenter<OpenMapView> {

    private ItemDetails route;
    private ApiService dataSource;
    private boolean outOfRoute = false;
    private h_2 userMarker;
    private l routeLine;
    private j_2 currentPosition;
    private List<j_2> points;
    private List<h_2> markers;

    /**
     * The points and markers lists are filled in place by showPins and read by drawRoute and
     * zoomToStart, so the caller's lists see the same contents.
     */
    public RouteMapPresenter(ApiService dataSource, List<j_2> points, List<h_2> markers) {
        this.dataSource = dataSource;
        this.points = points;
        this.markers = markers;
    }

    /**
     * Needs a route with at least one point, because the map is centred on the first point.
     */
    public void initMap() {
        ifViewAttached(view -> {
            Context ctx = view.getContext();

            // Configuration is set before any overlay is created so the map picks it up from the
            // start.
            a_2.a().a("pl.belrador.app");
            a_2.a().a(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));

            n loc = new n(view.getMapView());
            loc.a(true);
            view.getMapView().getOverlays().add(loc);

            view.getMapView().getOverlayManager().Q().c(Color.argb(255, 0, 255, 0));

            view.getMapView().setMultiTouchControls(true);
            view.getMapView().setBuiltInZoomControls(false);

            i_2 mapController = (i_2) view.getMapView().getController();
            mapController.a(5);

            // Throws when the route has no points.
            j_2 currPoint = new j_2(route.getPoints().get(0).getLocation().getLat(), route.getPoints().get(0).getLocation().getLng());
            mapController.b(currPoint);

            if (route.getAudioguide() != null && !route.getAudioguide().isEmpty()) {
                view.showAudioButton(route.getAudioguide());
            }

            org.osmdroid.views.b.a.a_2 scaleBarOverlay = new org.osmdroid.views.b.a.a_2(ctx, new d_2(ctx), view.getMapView());
            scaleBarOverlay.f();

            view.getMapView().getOverlays().add(scaleBarOverlay);

            e_2 mLocationOverlay = new e_2(view.getMapView());
            mLocationOverlay.h();
            mLocationOverlay.j().a((location, source) -> {
                // Fixes are ignored until drawRoute has created routeLine, because the off-route
                // test needs the line.
                if (routeLine != null) {
                    currentPosition = new j_2(location);
                    userMarker.a(currentPosition);

                    view.getMapView().invalidate();

                    // Warn only once each time the user leaves the route
                    if(!routeLine.b(currentPosition, 100.0, view.getMapView())){
                        // While the user stays off the route, later fixes return early, so the
                        // toast and sound fire only once. Coming back resets the flag.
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
                        view.setRouteInfoVisible(false);
                        outOfRoute = false;
                    }

                }
            });

            view.getMapView().getOverlays().add(mLocationOverlay);
            // Holds whatever the overlay reports right now, possibly nothing before a first fix.
            // centerOnUser reads this value.
            currentPosition = mLocationOverlay.i();
            Location gps = new Location("gps");

            userMarker = new h_2(view.getMapView());
            // Starts at a Location with no coordinates set until the first fix moves the marker.
            userMarker.a(new j_2(gps));
            Drawable userPin = new FontDrawableHelper(AppConfig.getIconFile(Icon.i_route_user_location).getAbsolutePath()).getDrawable(ctx);

            if (userPin != null) {
                userPin.setColorFilter(UiStyles.getColor(ctx, UiStyles.ColorRole.primaryColor), PorterDuff.Mode.SRC_IN);
            }

            userMarker.a(userPin);
            // Null disables the marker's info window, so tapping the user pin opens nothing.
            userMarker.a((org.osmdroid.views.b.b.d_2) null);

            view.getMapView().getOverlays().add(userMarker);


            view.getMapView().invalidate();
        });
    }

    /**
     * Rebuilds points from the route on each call but only appends to markers, so calling it twice
     * leaves duplicate markers.
     */
    public void showPins() {
        ifViewAttached(view -> {
            Context ctx = view.getContext();

            Drawable pin = new FontDrawableHelper(AppConfig.getIconFile(Icon.i_route_pin).getAbsolutePath()).getDrawable(ctx);

            if(pin != null) {
                pin.setColorFilter(UiStyles.getColor(ctx, UiStyles.ColorRole.alternativeColor), PorterDuff.Mode.SRC_IN);
            }

            Drawable audioPin = new FontDrawableHelper(AppConfig.getIconFile(Icon.i_route_pin_audio).getAbsolutePath()).getDrawable(ctx);

            if (audioPin != null) {
                audioPin.setColorFilter(UiStyles.getColor(ctx, UiStyles.ColorRole.alternativeColor), PorterDuff.Mode.SRC_IN);
            }

            Drawable exhibitPin = new FontDrawableHelper(AppConfig.getIconFile(Icon.i_route_pin_exhibit).getAbsolutePath()).getDrawable(ctx);

            if (exhibitPin != null) {
                exhibitPin.setColorFilter(UiStyles.getColor(ctx, UiStyles.ColorRole.alternativeColor), PorterDuff.Mode.SRC_IN);
            }

            // Every route point goes into points for the line. Only titled points get a marker.
            points.clear();

            for (RoutePoint point : route.getPoints()) {
                j_2 currPoint = new j_2(point.getLocation().getLat(), point.getLocation().getLng());
                points.add(currPoint);

                if (point.getTitle() != null && !point.getTitle().isEmpty()) {
                    h_2 marker = new h_2(view.getMapView());
                    markers.add(marker);
                    RouteInfoWindow infoWindow = new RouteInfoWindow(R.layout.route_info_window, view.getMapView());
                    marker.a(currPoint);
                    infoWindow.initViews();
                    // Audio takes priority over an assigned item, so an audio point with an item
                    // shows the audio pin and gets no click-through.
                    if (point.getAudioguide() != null && !point.getAudioguide().isEmpty()) {
                        marker.a(audioPin);
                    } else if (point.getAssignedItem() != 0) {
                        infoWindow.setContainerClickListener(v -> ((MainActivity) view.getContext()).openScreen(new ControllerTransaction(new ItemController().withItemId(point.getAssignedItem()), "EventController", true, false)));
                        marker.a(exhibitPin);
                    } else {
                        marker.a(pin);
                    }
                    // Anchors the pin at its bottom centre so the tip sits on the coordinate.
                    marker.a(0.5f, 1f);
                    marker.a(infoWindow);
                    marker.a(point.getTitle());
                    marker.a((centeredMarker, mapView) -> {
                        if (point.getAudioguide() != null && !point.getAudioguide().isEmpty()) {
                            // Pauses any playback already running before the point's own audio
                            // guide starts.
                            if (((MainActivity) view.getContext()).getPlayerService().isPlaying()) {
                                ((MainActivity) view.getContext()).getPlayerService().pause();
                                UiStyles.setEnabled(false);
                            }
                            view.startAudioGuide(point.getAudioguide());
                        }

                        RouteBitmapTarget target = new RouteBitmapTarget(this, infoWindow, centeredMarker);

                        c.a.a.e_2.b(view.getContext())
                                .a()
                                .a(point.getImgUrl())
                                .a(c.a.a.f.h_2.S().c())
                                .a(target);

                        infoWindow.setTitle(point.getTitle());

                        // Returning false lets default marker click handling continue after this
                        // code.
                        return false;
                    });
                }
            }
        });
    }

    public void zoomToStart() {
        ifViewAttached(view -> {
            // Needs showPins to have run, otherwise points is empty and this throws.
            view.getMapView().getController().a(points.get(0), 16d, 1000L);
            view.getMapView().invalidate();
        });
    }

    public void centerOnUser() {
        ifViewAttached(view -> {
            view.getMapView().getController().a(currentPosition, 16d, 1000L);
            view.getMapView().invalidate();
        });
    }

    /**
     * Plots elevation against cumulative distance in metres. Each entry's x is the distance before
     * moving to that point, so the first is 0.
     */
    public void showElevationChart() {
        ifViewAttached(view -> {
            List<c.c.a.a.d.j_2> entries = new ArrayList<>();

            int distance = 0;

            GeoPoint firstPoint = route.getPoints().get(0).getLocation();
            Location prevLocation = new Location("gps");
            prevLocation.setLongitude(firstPoint.getLng());
            prevLocation.setLatitude(firstPoint.getLat());

            for (RoutePoint point : route.getPoints()) {
                c.c.a.a.d.j_2 entry = new c.c.a.a.d.j_2(
                        distance,
                        point.getElevation().floatValue());

                // Throws if a point has a null title, unlike showPins which checks for null.
                if (!point.getTitle().isEmpty() && !point.getTitle().equals("Brak")) {
                    entry.a(view.getContext().getDrawable(R.drawable.ic_add_black_24dp));
                }

                entries.add(entry);

                Location currLocation = new Location("gps");
                currLocation.setLongitude(point.getLocation().getLng());
                currLocation.setLatitude(point.getLocation().getLat());

                // The float distance is truncated when added to the int, so fractions of a metre
                // are lost at each step. For example 0 + 12.7 gives 12.
                distance += prevLocation.distanceTo(currLocation);
                prevLocation = currLocation;
            }

            c.c.a.a.d.l dataSet = new c.c.a.a.d.l(entries, "Elevation");
            k_2 lineData = new k_2(dataSet);

            view.getChart().getAxisLeft().b(false);
            view.getChart().getAxisRight().b(false);
            view.getChart().getLegend().a(false);
            view.getChart().getDescription().a(false);
            view.getChart().setGridBackgroundColor(UiStyles.getColor(view.getContext(), UiStyles.ColorRole.alternativeColor));

            view.getChart().setData(lineData);
            view.getChart().invalidate();
        });
    }

    /**
     * Must run after showPins so points and markers are filled. Each call creates a new line
     * without removing the earlier one.
     */
    public void drawRoute() {
        ifViewAttached(view -> {
            routeLine = new l();

            routeLine.a(points);
            routeLine.k().setStyle(Paint.Style.STROKE);
            routeLine.k().setStrokeWidth(10);
            routeLine.k().setStrokeCap(Paint.Cap.ROUND);
            routeLine.k().setStrokeJoin(Paint.Join.ROUND);
            routeLine.k().setColor(route.getColorValue());
            // Dash pattern is 10 on and 10 off, started with a phase offset of 10.
            routeLine.k().setPathEffect(new DashPathEffect(new float[]{10, 10}, 10));
            routeLine.a((org.osmdroid.views.b.b.c_2) null);
            view.getMapView().getOverlayManager().add(routeLine);

            for (h_2 marker : markers) {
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
