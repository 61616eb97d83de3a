/*
 * Draws a route on the attached view's osmdroid map, and every public map method acts only while a
 * RouteMapView is attached. It holds the route ItemDetails and a marker list that feeds both the
 * route line and the first zoom. It also holds extra overlays that are added after the line, and
 * the user position from the location provider. Route data must be set through setRouteData before
 * setupMap, loadPinIcons, drawRoute or loadRouteDetails read it.
 */
package pl.galvafen.app.controllers.route.map;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import h.c.b.a_2;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.views.b.h_2;
import org.osmdroid.views.b.l;
import org.osmdroid.views.b.n;
import org.osmdroid.views.i_2;

import app.api.ApiService;
import app.svg.SvgDrawable;

import pl.galvafen.app.controllers.geo.Coordinate;
import pl.galvafen.app.controllers.geo.ItemDetails;
import pl.galvafen.app.controllers.geo.RouteLocation;
import pl.galvafen.app.start_section.b.a.IconType;
import pl.galvafen.app.start_section.config.AppConfig;
import pl.galvafen.app.utils.Tools;

public class RouteMapPresenter extends MvpBasePresenter<RouteMapView> {
    private ApiService routeService;
    /**
     * loadPinIcons clears this list. drawRoute hands the same list to the line, and zoomToMarkers
     * reads its first entry.
     */
    private List<h.c.f.j_2> markers;
    /**
     * drawRoute adds these to the map after the route line. The list starts empty, as passed in by
     * the constructor.
     */
    private List<h_2> overlays;
    private l polyline;
    private ItemDetails routeData;
    private boolean initialized = false;
    private h.c.f.j_2 marker;


    public RouteMapPresenter(ApiService routeService, List<h.c.f.j_2> markers, List<h_2> overlays) {
        this.routeService = routeService;
        this.markers = markers;
        this.overlays = overlays;
    }

    public void setupMap() {
        ifViewAttached(view -> {

            a_2.a().a("pl.galvafen.app");
            a_2.a().a(view.getContext(), PreferenceManager.getDefaultSharedPreferences(view.getContext()));
            //prepare base map
            n pLocationProvider = new n(view.getMapView());
            pLocationProvider.a(true);
            view.getMapView().getOverlays().add(pLocationProvider);
            // The user's position now, or null before a first fix; zoomToMarker reads it.
            marker = pLocationProvider.getMyLocation();

            view.getMapView().getOverlayManager().Q().c(Color.argb(255, 0, 255, 0));
            view.getMapView().setMultiTouchControls(true);
            view.getMapView().setBuiltInZoomControls(false);
            i_2 mapController = (i_2) view.getMapView().getController();
            mapController.a(5);
            routeData.getPoints().get(0).getPosition().getLatitude();
            throw null;
        });
    }

    public void loadPinIcons() {
        ifViewAttached(view -> {
            String path1 = AppConfig.getIconFile(IconType.i_route_pin).getAbsolutePath();
            SvgDrawable s1 = new SvgDrawable(path1);
            Drawable d1 = s1.getDrawable(view.getContext());
            // Each of the three pin icons is tinted with the theme's alternative color. A null
            // drawable is skipped.
            if (null != d1) {
                d1.setColorFilter(Tools.getThemeColor(view.getContext(), Tools.ColorRole.alternativeColor), PorterDuff.Mode.SRC_IN);

            }
            String path12 = AppConfig.getIconFile(IconType.i_route_pin_audio).getAbsolutePath();
            SvgDrawable s12 = new SvgDrawable(path12);
            Drawable d12 = s12.getDrawable(view.getContext());
            if (null != d12) {
                d12.setColorFilter(Tools.getThemeColor(view.getContext(), Tools.ColorRole.alternativeColor), PorterDuff.Mode.SRC_IN);

            }

            String path13 = AppConfig.getIconFile(IconType.i_route_pin_exhibit).getAbsolutePath();
            SvgDrawable s13 = new SvgDrawable(path13);
            Drawable d13 = s13.getDrawable(view.getContext());
            if (null != d13) {
                d13.setColorFilter(Tools.getThemeColor(view.getContext(), Tools.ColorRole.alternativeColor), PorterDuff.Mode.SRC_IN);

            }

            // Clearing first keeps repeated calls, one per resume, from piling up markers.
            markers.clear();
            for (RouteLocation p : routeData.getPoints()) {
                p.getPosition().getLatitude();
                throw null;
            }

        });
    }

    public void zoomToMarkers() {
        ifViewAttached(view -> {
            // Uses the first marker with the same 16.0 and 1000L arguments as zoomToMarker. An
            // empty marker list makes get(0) throw IndexOutOfBoundsException.
            view.getMapView().getController().a(markers.get(0), Double.valueOf(16.0d), Long.valueOf(1000L));
            view.getMapView().invalidate();
        });
    }

    public void zoomToMarker() {
        ifViewAttached(view -> {
            // Before a first fix, the tap leaves the map where it is.
            if (marker == null) {
                return;
            }
            view.getMapView().getController().a(marker, Double.valueOf(16.0d), Long.valueOf(1000L));
            view.getMapView().invalidate();
        });
    }

    /**
     * OpenMapController saves this value into its view state on detach.
     */
    public ItemDetails getRouteData() {
        return routeData;
    }

    public void setRouteData(ItemDetails routeData) {
        this.routeData = routeData;
    }



    public void drawRoute() {
        ifViewAttached(view -> {
            // A new line object is made on each call, and the earlier one stays in the overlay
            // manager unless the overlays were cleared first, as onActivityResumed does.
            polyline = new l();
            // The line takes the marker list as it is now, so loadPinIcons has to run first.
            polyline.a(markers);
            polyline.k().setStyle(Paint.Style.STROKE);
            polyline.k().setStrokeWidth(10f);
            polyline.k().setStrokeCap(Paint.Cap.ROUND);
            polyline.k().setStrokeJoin(Paint.Join.ROUND);
            polyline.k().setColor(routeData.getColorValue());
            // Dashes are 10 px on and 10 px off, with the pattern starting 10 px in. Round caps
            // and joins round off each dash end.
            polyline.k().setPathEffect(new DashPathEffect(new float[]{10, 10}, 10));
            polyline.a((org.osmdroid.views.b.b.c_2) null);
            view.getMapView().getOverlayManager().add(polyline);

            // Extra overlays are added after the line so they follow it in the overlay list.
            for (h_2 p : overlays) {
                view.getMapView().getOverlays().add(p);
            }
            view.getMapView().invalidate();
        });
    }


    public void loadRouteDetails() {
        ifViewAttached(view -> {
            ArrayList<Float> altitudes = new ArrayList<>();
            // The first point is taken as the start, so the route needs at least one point.
            Coordinate start = routeData.getPoints().get(0).getPosition();
            new Location(LocationManager.GPS_PROVIDER);
            start.getLongitude();
            throw null;
        });

    }
}
