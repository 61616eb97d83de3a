/*
 * Covers both ways module 3 shows the site plan. With the default config it is a map: after
 * location is allowed, the test waits for three markers, and tapping a venue marker and then its
 * info window opens that venue's details. With the plans type set to the file-mode resource string
 * and saved before the module is tapped, the same controller shows the plan as an image and hides
 * the map container and the progress indicator.
 */
package pl.belrador.app.controllers.map.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static pl.belrador.app.MainScreens.marker;
import static pl.belrador.app.TestSupport.showsText;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.locals.details.LocalController;
import pl.belrador.app.start_section.model.config.IconMappedConfig;

/** J12: the site plan of module 3, on the map (plans_type "map") or as a plan image ("file"). */
@RunWith(RobolectricTestRunner.class)
public class PlanControllerTest {

    @Rule
    public final MainScreens app = new MainScreens();

    @Test
    public void module3MapsThePlanAndAVenueMarkerOpensTheVenue() throws Exception {
        app.allowLocation();
        app.start();
        app.tapModule(3);
        // The wait ends only once the map exists and holds all three places, so every marker
        // lookup below finds its marker.
        app.top(PlanController.class, s -> app.map() != null && app.map().getMarkers().size() == 3);

        GoogleMap map = app.map();
        assertNotNull(marker(map, "Brama główna"));
        assertNotNull(marker(map, "Figura w ogrodzie"));
        // A type 3 place is a venue.
        Marker venue = marker(map, "Kawiarnia Pod Zegarem");
        // The marker is clicked before its info window, as a user would do; the venue screen is
        // expected after the info window click.
        map.performMarkerClick(venue);
        map.performInfoWindowClick(venue);
        // Waiting on the venue name confirms that the details screen for the tapped venue loaded.
        app.top(LocalController.class, s -> showsText(s.getView(), "Kawiarnia Pod Zegarem"));
    }

    @Test
    public void theFileTypeShowsThePlanImageInsteadOfTheMap() throws Exception {
        app.start();
        IconMappedConfig config = ThisApplication.getSettings().getAppInfo();
        config.setPlansType(app.context.getString(R.string.modul_planow_plik));
        // Saved before the module is tapped so the plan controller reads the file mode when it
        // opens.
        ThisApplication.getSettings().setAppInfo(config);
        // No location permission is asked for the plan image.
        app.tapModule(3);

        // Waits until the presenter holds at least one object; the view checks below run only
        // after that.
        PlanController plan = app.top(PlanController.class, s -> s.getPresenter().getObjects().size() > 0);
        ImageView image = plan.getView().findViewById(R.id.map);
        assertEquals(View.VISIBLE, image.getVisibility());
        // A drawable shows the plan image was actually set on the view, not just made visible.
        assertNotNull(image.getDrawable());
        assertEquals(View.GONE, plan.getView().findViewById(R.id.map_progress).getVisibility());
        // The map container is hidden, so in this mode only the image is shown.
        assertEquals(View.GONE, plan.getView().findViewById(R.id.map_container).getVisibility());
    }
}
