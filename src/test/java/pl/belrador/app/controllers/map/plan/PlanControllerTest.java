package pl.belrador.app.controllers.map.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static pl.belrador.app.controllers.ContentScreens.showsText;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.ContentScreens;
import pl.belrador.app.controllers.MapScreens;
import pl.belrador.app.controllers.locals.details.LocalController;
import pl.belrador.app.start_section.model.config.IconMappedConfig;

/** J12: the site plan of module 3, on the map (plans_type "map") or as a plan image ("file"). */
@RunWith(RobolectricTestRunner.class)
public class PlanControllerTest {

    @Test
    public void module3MapsThePlanAndAVenueMarkerOpensTheVenue() {
        MapScreens.grantLocation();
        MainActivity activity = ContentScreens.startMain();
        ContentScreens.openModule(activity, 3);
        waitForTop(activity, PlanController.class, s -> MapScreens.map(activity) != null && MapScreens.map(activity).getMarkers().size() == 3);

        GoogleMap map = MapScreens.map(activity);
        assertNotNull(MapScreens.marker(map, "Brama główna"));
        assertNotNull(MapScreens.marker(map, "Figura w ogrodzie"));
        // A type 3 place is a venue.
        Marker venue = MapScreens.marker(map, "Kawiarnia Pod Zegarem");
        map.performMarkerClick(venue);
        map.performInfoWindowClick(venue);
        waitForTop(activity, LocalController.class, s -> showsText(s.getView(), "Kawiarnia Pod Zegarem"));
    }

    @Test
    public void theFileTypeShowsThePlanImageInsteadOfTheMap() {
        MainActivity activity = ContentScreens.startMain();
        IconMappedConfig config = ThisApplication.getSettings().getAppInfo();
        config.setPlansType(activity.getString(R.string.modul_planow_plik));
        ThisApplication.getSettings().setAppInfo(config);
        // No location permission is asked for the plan image.
        ContentScreens.openModule(activity, 3);

        PlanController plan = waitForTop(activity, PlanController.class, s -> true);
        TestSupport.waitUntil(() -> plan.getPresenter().getObjects().size() > 0);
        ImageView image = plan.getView().findViewById(R.id.map);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());
        assertEquals(View.GONE, plan.getView().findViewById(R.id.map_container).getVisibility());
    }
}
