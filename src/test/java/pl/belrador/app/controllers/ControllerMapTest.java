package pl.belrador.app.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static pl.belrador.app.controllers.ContentScreens.showsText;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import app.controller.ScreenConfig;
import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.calendar.details.EventController;
import pl.belrador.app.controllers.markers.Place;

/** J18: the location map of module 7, with a radius, and with clustered places. */
@RunWith(RobolectricTestRunner.class)
public class ControllerMapTest {

    private static String text(ControllerMap map, int id) {
        return ((TextView) map.getView().findViewById(id)).getText().toString();
    }

    @After
    public void noLocation() {
        System.clearProperty("stub.location");
    }

    @Test
    public void module7ShowsTheMainLocationAndTheDistanceToIt() {
        MapScreens.grantLocation();
        // 0.009 degrees (1 km) north of the config's main_localization 52.2297,21.0122.
        System.setProperty("stub.location", "52.2387,21.0122");
        MainActivity activity = ContentScreens.startMain();
        ContentScreens.openModule(activity, 7);

        ControllerMap map = waitForTop(activity, ControllerMap.class, s -> text(s, R.id.bottom_sheet_header_distance).length() > 0);
        assertEquals(String.format("%.02f", 1.0f) + " KM", text(map, R.id.bottom_sheet_header_distance));
        GoogleMap googleMap = MapScreens.map(activity);
        assertNotNull(MapScreens.marker(googleMap, activity.getString(R.string.app_name)));
        assertEquals(new LatLng(52.2297, 21.0122), googleMap.getCameraPosition().target);
    }

    @Test
    public void insideTheRadiusTheLocationIsReached() {
        MapScreens.grantLocation();
        System.setProperty("stub.location", "52.2387,21.0122");
        MainActivity activity = ContentScreens.startMain();
        // The quiz list's map button: a place with a 2 km radius around it.
        activity.openScreen(new ScreenConfig(ControllerMap.newInstance("Quiz", new LatLng(52.2297, 21.0122), 2000), "ControllerMap", true, false));

        ControllerMap map = waitForTop(activity, ControllerMap.class, s -> text(s, R.id.bottom_sheet_header_title).equals(activity.getString(R.string.map_location_reached)));
        assertEquals("", text(map, R.id.bottom_sheet_header_distance));
        assertEquals(2000.0, MapScreens.map(activity).getCircles().get(0).getRadius(), 0.0);
    }

    @Test
    public void aClusteredPlaceOfType2OpensItsEvent() {
        MainActivity activity = ContentScreens.startMain();
        List<Place> places = new Gson().fromJson("[{\"id\":1,\"name\":\"Dzień otwarty\",\"type\":2,\"location\":\"52.2301,21.0125\"},"
                + "{\"id\":2,\"name\":\"Pejzaż z rzeką\",\"type\":0,\"location\":\"52.2302,21.0106\"}]", new TypeToken<List<Place>>() { }.getType());
        Bundle args = new Bundle();
        args.putParcelable("argItemsLocations", Parcels.wrap(places));
        activity.openScreen(new ScreenConfig(new ControllerMap(args), "ControllerMap", true, false));
        waitForTop(activity, ControllerMap.class, s -> MapScreens.map(activity) != null && MapScreens.map(activity).getMarkers().size() == 2);

        GoogleMap googleMap = MapScreens.map(activity);
        Marker event = MapScreens.marker(googleMap, "Dzień otwarty");
        googleMap.performMarkerClick(event);
        googleMap.performInfoWindowClick(event);
        waitForTop(activity, EventController.class, s -> showsText(s.getView(), "Dzień otwarty"));
    }
}
