package pl.belrador.app.controllers.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.belrador.app.controllers.ContentScreens.settle;
import static pl.belrador.app.controllers.ContentScreens.showsText;
import static pl.belrador.app.controllers.ContentScreens.tapText;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;

import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import app.api2.ApiClient;
import app.api2.ApiService;
import app.controller.ScreenConfig;
import io.realm.Realm;
import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.ContentScreens;
import pl.belrador.app.controllers.MapScreens;
import pl.belrador.app.controllers.nested.details.ItemController;
import pl.belrador.app.controllers.route.details.RouteDetailsController;
import pl.belrador.app.controllers.route.list.RoutesListController;
import pl.belrador.app.controllers.route.map.OpenMapController;
import pl.belrador.app.utils.UiStyles;

/** J26: routes of module 15, a route's details, its map with pins, and the warning when the walker leaves it. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    private static JsonObject body(Integer id) {
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        body.addProperty("token", "");
        body.addProperty("lang", "pl");
        return body;
    }

    private static Marker pin(OpenMapController map, String title) {
        for (Overlay overlay : map.getMapView().getOverlays()) {
            if (overlay instanceof Marker && title.equals(((Marker) overlay).getTitle())) {
                return (Marker) overlay;
            }
        }
        return null;
    }

    private static Location at(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** The audio guide's "playing" flag is process-wide (UiStyles); the off-route sound sets it. */
    @After
    public void audioGuideOff() {
        UiStyles.setEnabled(false);
    }

    @Test
    public void aRouteOfModule15OpensItsDetailsAndItsMap() {
        MapScreens.grantLocation();
        MainActivity activity = ContentScreens.startMain();
        MapScreens.preloadIcons();
        ContentScreens.openModule(activity, 15);
        RoutesListController list = waitForTop(activity, RoutesListController.class, s -> showsText(s.getView(), "Trasa staromiejska"));
        assertTrue(showsText(list.getView(), "Trasy piesze"));
        assertTrue(showsText(list.getView(), "1 H 35 MIN"));

        tapText(list.getView(), "Trasa staromiejska");
        RouteDetailsController details = waitForTop(activity, RouteDetailsController.class, s -> showsText(s.getView(), "1 H 35 MIN"));
        assertTrue(showsText(details.getView(), "Trasa staromiejska"));
        assertTrue(showsText(details.getView(), String.format("%.02f", 3.4) + " KM"));

        details.getView().findViewById(R.id.route_start_btn).performClick();
        OpenMapController map = waitForTop(activity, OpenMapController.class, s -> pin(s, "Zegar") != null);
        assertNotNull(pin(map, "Start przy bramie"));
        // The clock point shows exhibit 7: its info window leads to the item.
        pin(map, "Zegar").getInfoWindow().getView().findViewById(R.id.planner_info_container).performClick();
        waitForTop(activity, ItemController.class, s -> showsText(s.getView(), "Zegar wieżowy"));
    }

    @Test
    public void leavingTheRouteWarnsOncePerExcursion() throws IOException {
        MapScreens.grantLocation();
        MainActivity activity = ContentScreens.startMain();
        MapScreens.preloadIcons();
        ApiService api = ApiClient.createService(ApiService.class);
        activity.openScreen(new ScreenConfig(new OpenMapController().setRoute(api.fetchRoute(body(301)).execute().body()), "OpenMapController", true, false));
        OpenMapController map = waitForTop(activity, OpenMapController.class, s -> true);
        View info = map.getView().findViewById(R.id.route_info_container);
        ShadowLocationManager gps = shadowOf(activity.getSystemService(LocationManager.class));

        // Twice about 300 m south of the start point (52.2301,21.0103): one warning.
        gps.simulateLocation(at(52.2274, 21.0103));
        settle();
        gps.simulateLocation(at(52.2273, 21.0103));
        settle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.out_of_route_text), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, info.getVisibility());

        // Back at the start the card goes; leaving again warns again.
        gps.simulateLocation(at(52.2301, 21.0103));
        settle();
        assertEquals(View.GONE, info.getVisibility());
        gps.simulateLocation(at(52.2274, 21.0103));
        settle();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void withoutTheServerTheDownloadedRoutesAreShown() throws IOException {
        MainActivity activity = ContentScreens.startMain();
        // What the offline download stored.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(ApiClient.createService(ApiService.class).fetchOfflineRoutes(body(null)).execute().body());
        realm.commitTransaction();
        realm.close();
        TestSupport.backend().setReachable(false);

        ContentScreens.openModule(activity, 15);
        RoutesListController list = waitForTop(activity, RoutesListController.class, s -> showsText(s.getView(), "Trasa staromiejska"));
        assertTrue(showsText(list.getView(), "Trasy piesze"));
        tapText(list.getView(), "Trasa staromiejska");
        RouteDetailsController details = waitForTop(activity, RouteDetailsController.class, s -> showsText(s.getView(), "1 H 35 MIN"));
        assertTrue(showsText(details.getView(), "Trasa staromiejska"));
    }
}
