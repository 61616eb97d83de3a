/*
 * Covers the visit planner of dashboard module 14, filled by tapping the planner button on an
 * item's details, which stores a PlaceEntity in the default Realm. One test fakes a device
 * location about one kilometre from an item and checks that the list shows the distance. It then
 * follows the next button to the map's single marker and its info window back to the item. The
 * other removes one row with its remove button and another with a left swipe, then reopens the
 * planner to find the placeholder, so removal is shown to persist and not just to leave the
 * adapter.
 */
package pl.belrador.app.controllers.planner.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.MainScreens.marker;
import static pl.belrador.app.TestSupport.rows;
import static pl.belrador.app.TestSupport.settle;
import static pl.belrador.app.TestSupport.showsText;

import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import io.realm.Realm;

import java.util.function.Predicate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.controllers.map.model.PlaceEntity;
import pl.belrador.app.controllers.nested.details.ItemController;
import pl.belrador.app.controllers.planner.map.PlannerMapController;

/** J25: the visit planner of module 14, filled from item details. */
@RunWith(RobolectricTestRunner.class)
public class PlannerListControllerTest {

    @Rule
    public final MainScreens app = new MainScreens();

    /** Opens the item's details and taps its planner button, as the user does. */
    private void addToPlanner(int id, String title) {
        app.open(new ItemController().setItemId(id));
        // Waiting for the title first ensures the details are bound before the planner button is
        // tapped.
        app.top(ItemController.class, s -> showsText(s.getView(), title)).getView().findViewById(R.id.icon1).performClick();
        // Exactly one stored PlaceEntity with that id confirms the tap reached Realm, neither
        // missing nor duplicated.
        assertEquals(1, Realm.getDefaultInstance().where(PlaceEntity.class).equalTo("id", id).findAll().size());
    }

    private PlannerListController openPlanner(Predicate<PlannerListController> shown) {
        app.tapModule(14);
        return app.top(PlannerListController.class, shown);
    }

    @Test
    public void aPlaceAddedFromItsItemIsListedWithItsDistanceAndMapped() throws Exception {
        app.allowLocation();
        // 1 km north of item 2 (52.2302,21.0106).
        System.setProperty("stub.location", "52.2392,21.0106");
        app.start();
        addToPlanner(2, "Pejzaż z rzeką");

        // String.format uses the default locale, so 1.0 becomes "1.00" or "1,00" to match the
        // separator the run uses; 0.009 degrees of latitude times about 111.2 km per degree gives
        // the 1 km.
        String km = String.format("%.02f", 1.0f) + " KM";
        // The wait is on the distance text because it can only appear once a location fix has been
        // combined with the stored place.
        PlannerListController planner = openPlanner(s -> showsText(s.getView(), km));
        assertTrue(showsText(planner.getView(), "Pejzaż z rzeką"));

        planner.nextBtn.performClick();
        // Waits until the map exists and carries exactly one marker, one for each planned place.
        app.top(PlannerMapController.class, s -> app.map() != null && app.map().getMarkers().size() == 1);
        GoogleMap map = app.map();
        Marker pin = marker(map, "Pejzaż z rzeką");
        // A marker click opens its info window, and the info window click is what navigates to the
        // item's details.
        map.performMarkerClick(pin);
        map.performInfoWindowClick(pin);
        app.top(ItemController.class, s -> showsText(s.getView(), "Pejzaż z rzeką"));
    }

    @Test
    public void rowsRemovedByTheIconOrBySwipingStayRemoved() throws Exception {
        app.allowLocation();
        app.start();
        addToPlanner(2, "Pejzaż z rzeką");
        addToPlanner(7, "Zegar wieżowy");
        PlannerListController planner = openPlanner(s -> rows(s.recyclerView) == 2);
        RecyclerView list = planner.recyclerView;

        // The first row is removed by its own remove button; settle lets the adapter update run
        // before the count.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.planner_remove_button).performClick();
        settle();
        assertEquals(1, rows(list));
        // A left swipe on the row left: the list's ItemTouchHelper hands it to the planner's swipe callback.
        assertTrue(list.getItemDecorationAt(0) instanceof ItemTouchHelper);
        // Calling onSwiped on a new callback stands in for the drag gesture, with the holder still
        // at position 0 after the first removal.
        new PlannerSwipeCallback(planner, 0, ItemTouchHelper.LEFT).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        settle();
        assertEquals(0, rows(list));

        // Opened again from the dashboard, the planner has nothing left and shows its placeholder.
        PlannerListController reopened = openPlanner(s -> s != planner
                && ((ViewSwitcher) s.getView().findViewById(R.id.viewSwitcher)).getCurrentView() != s.recyclerView);
        // The reopen waits for a new controller whose switcher no longer shows the list, so this
        // placeholder reflects what is stored and not the old screen's adapter.
        assertTrue(showsText(reopened.getView(), app.context.getString(R.string.planner_empty)));
    }
}
