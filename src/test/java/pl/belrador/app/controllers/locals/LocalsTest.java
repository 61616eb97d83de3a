package pl.belrador.app.controllers.locals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.controllers.ContentScreens.showsText;
import static pl.belrador.app.controllers.ContentScreens.tapText;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.ContentScreens;
import pl.belrador.app.controllers.ControllerMap;
import pl.belrador.app.controllers.MapScreens;
import pl.belrador.app.controllers.locals.details.LocalController;
import pl.belrador.app.controllers.locals.list.LocalsListController;

/** J27: the venues of module 18 and a venue's details with its place on the map. */
@RunWith(RobolectricTestRunner.class)
public class LocalsTest {

    private static LocalsListController openLocals(MainActivity activity) {
        ContentScreens.openModule(activity, 18);
        return waitForTop(activity, LocalsListController.class, s -> showsText(s.getView(), "Kawiarnia Pod Zegarem"));
    }

    @Test
    public void aVenueOpensWithItsContactAndItsPlaceOnTheMap() {
        MapScreens.grantLocation();
        MainActivity activity = ContentScreens.startMain();
        LocalsListController list = openLocals(activity);
        assertTrue(showsText(list.getView(), "Bistro Ogrodowe"));

        tapText(list.getView(), "Kawiarnia Pod Zegarem");
        LocalController venue = waitForTop(activity, LocalController.class, s -> showsText(s.getView(), "tel. 500 000 001, kawiarnia@example.com"));
        assertTrue(showsText(venue.getView(), "Kawiarnia Pod Zegarem"));
        View mapButton = venue.getView().findViewById(R.id.icon1);
        assertEquals(View.VISIBLE, mapButton.getVisibility());

        mapButton.performClick();
        waitForTop(activity, ControllerMap.class, s -> MapScreens.map(activity) != null);
        assertNotNull(MapScreens.marker(MapScreens.map(activity), "Kawiarnia Pod Zegarem"));
    }

    @Test
    public void aClosedVenueShowsTheServersRefusal() {
        MainActivity activity = ContentScreens.startMain();
        tapText(openLocals(activity).getView(), "Księgarnia (remont)");
        TestSupport.waitUntil(() -> activity.getString(R.string.api_local_error).equals(ContentScreens.dialogText()));
    }
}
