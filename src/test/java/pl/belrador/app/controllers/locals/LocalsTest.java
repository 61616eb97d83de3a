/*
 * Walks the venue list opened from module 18 into a venue's details and on to the map, and checks
 * the error dialog for a venue the server refuses. openLocals starts the app, taps the module and
 * waits until the list shows a known venue, then returns the list view both tests tap into. The
 * map path allows location before the list opens; the refusal test does without it.
 */
package pl.belrador.app.controllers.locals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.MainScreens.marker;
import static pl.belrador.app.TestSupport.dialogText;
import static pl.belrador.app.TestSupport.showsText;
import static pl.belrador.app.TestSupport.tapText;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.controllers.ControllerMap;
import pl.belrador.app.controllers.locals.details.LocalController;
import pl.belrador.app.controllers.locals.list.LocalsListController;

/** J27: the venues of module 18 and a venue's details with its place on the map. */
@RunWith(RobolectricTestRunner.class)
public class LocalsTest {

    @Rule
    public final MainScreens app = new MainScreens();

    private View openLocals() throws Exception {
        app.start();
        app.tapModule(18);
        // The wait ends only once a known venue's row is shown, so the rows are loaded before
        // anything is tapped.
        return app.top(LocalsListController.class, s -> showsText(s.getView(), "Kawiarnia Pod Zegarem")).getView();
    }

    @Test
    public void aVenueOpensWithItsContactAndItsPlaceOnTheMap() throws Exception {
        app.allowLocation();
        View list = openLocals();
        assertTrue(showsText(list, "Bistro Ogrodowe"));

        tapText(list, "Kawiarnia Pod Zegarem");
        // Waiting on the contact line rather than the name ensures the details have arrived and
        // filled the view.
        View venue = app.top(LocalController.class, s -> showsText(s.getView(), "tel. 500 000 001, kawiarnia@example.com")).getView();
        assertTrue(showsText(venue, "Kawiarnia Pod Zegarem"));
        View mapButton = venue.findViewById(R.id.icon1);
        // The map button must be visible for this venue before it is clicked.
        assertEquals(View.VISIBLE, mapButton.getVisibility());

        mapButton.performClick();
        // Waits until the map object exists; only then can the venue's marker be looked up by its
        // title.
        app.top(ControllerMap.class, s -> app.map() != null);
        assertNotNull(marker(app.map(), "Kawiarnia Pod Zegarem"));
    }

    @Test
    public void aClosedVenueShowsTheServersRefusal() throws Exception {
        tapText(openLocals(), "Księgarnia (remont)");
        // The dialog shows the app's own error string, so the test compares it with that resource.
        assertEquals(app.context.getString(R.string.api_local_error), dialogText());
    }
}
