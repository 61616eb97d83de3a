/*
 * Checks the routes of module 15: the list with its category, duration and distance per route, and
 * the details with distance and duration. The details lead to the osmdroid map with its pins, and
 * a pin's info window leads to the exhibit. On a map opened directly for route 301, GPS fixes fed
 * through the shadow LocationManager give one warning toast per time the walker leaves the route.
 * The warning card hides when the walker is back.
 */
package pl.belrador.app.controllers.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.belrador.app.TestSupport.settle;
import static pl.belrador.app.TestSupport.showsText;
import static pl.belrador.app.TestSupport.tapText;

import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.controllers.nested.details.ItemController;
import pl.belrador.app.controllers.route.details.RouteDetailsController;
import pl.belrador.app.controllers.route.list.RoutesListController;
import pl.belrador.app.controllers.route.map.OpenMapController;

/** J26: routes of module 15, a route's details, its map with pins, and the warning when the walker leaves it. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    @Rule
    public final MainScreens app = new MainScreens();

    /**
     * Scans the osmdroid overlays for a Marker with this title and returns null if there is none,
     * so a wait can poll it.
     */
    private static Marker pin(OpenMapController map, String title) {
        for (Overlay overlay : map.getMapView().getOverlays()) {
            if (overlay instanceof Marker && title.equals(((Marker) overlay).getTitle())) {
                return (Marker) overlay;
            }
        }
        return null;
    }

    private static Location at(double lat, double lng) {
        // Builds a GPS fix stamped with the current time.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void aRouteOfModule15OpensItsDetailsAndItsMap() throws Exception {
        // Location is allowed before start, so the list and the map can receive fixes.
        app.allowLocation();
        app.start();
        app.tapModule(15);
        View list = app.top(RoutesListController.class, s -> showsText(s.getView(), "Trasa staromiejska")).getView();
        assertTrue(showsText(list, "Trasy piesze"));
        assertTrue(showsText(list, "1 H 35 MIN"));

        tapText(list, "Trasa staromiejska");
        View details = app.top(RouteDetailsController.class, s -> showsText(s.getView(), "1 H 35 MIN")).getView();
        assertTrue(showsText(details, "Trasa staromiejska"));
        // 3.4 is formatted with the app's own pattern and the default locale, giving "3.40 KM"
        // with the locale's separator.
        assertTrue(showsText(details, String.format("%.02f", 3.4) + " KM"));

        details.findViewById(R.id.route_start_btn).performClick();
        // Waits for the "Zegar" pin, as the pins are added after the map screen opens.
        OpenMapController map = app.top(OpenMapController.class, s -> pin(s, "Zegar") != null);
        assertNotNull(pin(map, "Start przy bramie"));
        // The clock point shows exhibit 7: its info window leads to the item.
        pin(map, "Zegar").getInfoWindow().getView().findViewById(R.id.planner_info_container).performClick();
        // The wait passes only when the item screen shows the exhibit's name.
        app.top(ItemController.class, s -> showsText(s.getView(), "Zegar wieżowy"));
    }

    @Test
    public void eachRouteOfTheListShowsItsOwnDistance() throws Exception {
        app.allowLocation();
        app.start();
        app.tapModule(15);
        RoutesListController routes = app.top(RoutesListController.class, s -> showsText(s.getView(), "Trasa staromiejska"));
        // Scrolled down to the last route, below the category and the old town route.
        ((RecyclerView) routes.getView().findViewById(R.id.list_recycler_view)).scrollToPosition(2);
        settle();
        assertTrue(showsText(routes.getView(), "Trasa parkowa"));

        // A fix at the old town route's start, 1 km south of the park route's start.
        routes.onLocationChanged(at(52.2301, 21.0103));
        settle();
        // The fix is at the old town route's start, so that route shows 0.00 KM and the park route
        // 1.00 KM; two different values mean each row uses its own start point.
        assertTrue(showsText(routes.getView(), String.format("%.02f", 0.0) + " KM"));
        assertTrue(showsText(routes.getView(), String.format("%.02f", 1.0) + " KM"));
    }

    @Test
    public void leavingTheRouteWarnsOncePerExcursion() throws Exception {
        app.allowLocation();
        app.start();
        JsonObject body = new JsonObject();
        body.addProperty("id", 301);
        body.addProperty("token", "");
        body.addProperty("lang", "pl");
        // The route is fetched synchronously through the API and handed to the map; the body
        // carries id 301, an empty token and lang pl.
        app.open(new OpenMapController().setRoute(app.api.fetchRoute(body).execute().body()));
        View info = app.top(OpenMapController.class).getView().findViewById(R.id.route_info_container);
        // Fixes simulated on the shadow of the system LocationManager reach the map's location
        // listener.
        ShadowLocationManager gps = shadowOf(app.activity.getSystemService(LocationManager.class));

        // Twice about 300 m south of the start point (52.2301,21.0103): one warning.
        gps.simulateLocation(at(52.2274, 21.0103));
        settle();
        // 52.2301 - 52.2274 = 0.0027 degrees, about 300 m; a second fix still off the route must
        // not show a second toast.
        gps.simulateLocation(at(52.2273, 21.0103));
        settle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(app.context.getString(R.string.out_of_route_text), ShadowToast.getTextOfLatestToast());
        // Besides the toast, the route info card stays visible while the walker is off the route.
        assertEquals(View.VISIBLE, info.getVisibility());

        // Back at the start the card goes; leaving again warns again.
        gps.simulateLocation(at(52.2301, 21.0103));
        settle();
        // A fix back at the start hides the card again.
        assertEquals(View.GONE, info.getVisibility());
        gps.simulateLocation(at(52.2274, 21.0103));
        settle();
        // Leaving again after coming back shows a second warning, so coming back resets the
        // warning.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
