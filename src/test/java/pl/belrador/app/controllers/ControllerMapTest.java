/*
 * Drives ControllerMap in three ways. Opened from module 7, it centres on the config's main
 * location and shows the distance to a stubbed fix. Opened with a place and a radius, it draws the
 * circle and shows the reached title when the fix is inside. Opened with a bundle of places, it
 * shows one marker per place, and the info window of a type 2 place opens its EventController.
 * After going back to the map, the location client taken from the first map instance must no
 * longer be connected.
 */
package pl.belrador.app.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static pl.belrador.app.MainScreens.marker;
import static pl.belrador.app.TestSupport.showsText;
import static pl.belrador.app.TestSupport.text;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.controllers.calendar.details.EventController;
import pl.belrador.app.controllers.markers.Place;

/** J18: the location map of module 7, with a radius, and with clustered places. */
@RunWith(RobolectricTestRunner.class)
public class ControllerMapTest {

    @Rule
    public final MainScreens app = new MainScreens();

    @Test
    public void module7ShowsTheMainLocationAndTheDistanceToIt() throws Exception {
        // Location is allowed before start, so the map can ask for a fix from its first request.
        app.allowLocation();
        // 0.009 degrees (1 km) north of the config's main_localization 52.2297,21.0122.
        System.setProperty("stub.location", "52.2387,21.0122");
        app.start();
        app.tapModule(7);

        // Waits until the distance text is filled, since the fix and the distance arrive after
        // start.
        ControllerMap map = app.top(ControllerMap.class, s -> text(s.getView(), R.id.bottom_sheet_header_distance).length() > 0);
        // The expected text uses the same pattern and the default locale, so the decimal separator
        // is not hard-coded; 0.009 degrees of latitude is about 1.00 km.
        assertEquals(String.format("%.02f", 1.0f) + " KM", text(map.getView(), R.id.bottom_sheet_header_distance));
        GoogleMap googleMap = app.map();
        assertNotNull(marker(googleMap, app.context.getString(R.string.app_name)));
        // The camera stays on the main location, not on the user's fix 1 km north of it.
        assertEquals(new LatLng(52.2297, 21.0122), googleMap.getCameraPosition().target);
    }

    @Test
    public void insideTheRadiusTheLocationIsReached() throws Exception {
        app.allowLocation();
        System.setProperty("stub.location", "52.2387,21.0122");
        app.start();
        // The quiz list's map button: a place with a 2 km radius around it.
        app.open(ControllerMap.newInstance("Quiz", new LatLng(52.2297, 21.0122), 2000));

        ControllerMap map = app.top(ControllerMap.class,
                s -> text(s.getView(), R.id.bottom_sheet_header_title).equals(app.context.getString(R.string.map_location_reached)));
        // Once the location is reached, the distance header is left empty.
        assertEquals("", text(map.getView(), R.id.bottom_sheet_header_distance));
        assertEquals(2000.0, app.map().getCircles().get(0).getRadius(), 0.0);
    }

    @Test
    public void aClusteredPlaceOfType2OpensItsEvent() throws Exception {
        app.start();
        List<Place> places = new Gson().fromJson("[{\"id\":1,\"name\":\"Dzień otwarty\",\"type\":2,\"location\":\"52.2301,21.0125\"},"
                + "{\"id\":2,\"name\":\"Pejzaż z rzeką\",\"type\":0,\"location\":\"52.2302,21.0106\"}]", new TypeToken<List<Place>>() { }.getType());
        Bundle args = new Bundle();
        // The places travel in the controller's arguments under this key, wrapped by Parceler.
        args.putParcelable("argItemsLocations", Parcels.wrap(places));
        app.open(new ControllerMap(args));
        // Waits until both places have a marker, one for the type 2 event and one for the type 0
        // place.
        ControllerMap map = app.top(ControllerMap.class, s -> app.map() != null && app.map().getMarkers().size() == 2);
        // Reads the private client field by reflection, to check the first client after the map is
        // rebuilt.
        Field client = ControllerMap.class.getDeclaredField("googleApiClient");
        client.setAccessible(true);
        GoogleApiClient first = (GoogleApiClient) client.get(map);

        GoogleMap googleMap = app.map();
        Marker event = marker(googleMap, "Dzień otwarty");
        googleMap.performMarkerClick(event);
        // The marker click opens its info window, and the info window click opens the event.
        googleMap.performInfoWindowClick(event);
        app.top(EventController.class, s -> showsText(s.getView(), "Dzień otwarty"));

        // Back on the map, which builds its location client again: the first one is let go.
        app.activity.onBackPressed();
        app.top(ControllerMap.class, s -> app.map() != null && app.map().getMarkers().size() == 2);
        assertFalse(first.isConnected());
    }
}
