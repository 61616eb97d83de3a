package pl.belrador.app.controllers.planner.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.controllers.ContentScreens.settle;
import static pl.belrador.app.controllers.ContentScreens.showsText;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;

import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.controller.ScreenConfig;
import io.realm.Realm;
import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.ContentScreens;
import pl.belrador.app.controllers.InfoScreens;
import pl.belrador.app.controllers.MapScreens;
import pl.belrador.app.controllers.map.model.PlaceEntity;
import pl.belrador.app.controllers.nested.details.ItemController;
import pl.belrador.app.controllers.planner.map.PlannerMapController;

/** J25: the visit planner of module 14, filled from item details. */
@RunWith(RobolectricTestRunner.class)
public class PlannerListControllerTest {

    /** Opens the item's details and taps its planner button, as the user does. */
    private static void addToPlanner(MainActivity activity, int id, String title) {
        activity.openScreen(new ScreenConfig(new ItemController().setItemId(id), "ItemController", true, false));
        waitForTop(activity, ItemController.class, s -> showsText(s.getView(), title)).getView().findViewById(R.id.icon1).performClick();
        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, realm.where(PlaceEntity.class).equalTo("id", id).findAll().size());
        realm.close();
    }

    private static PlannerListController openPlanner(MainActivity activity, Predicate<PlannerListController> shown) {
        ContentScreens.openModule(activity, 14);
        return waitForTop(activity, PlannerListController.class, shown);
    }

    @After
    public void noLocation() {
        System.clearProperty("stub.location");
    }

    @Test
    public void aPlaceAddedFromItsItemIsListedWithItsDistanceAndMapped() {
        MapScreens.grantLocation();
        // 1 km north of item 2 (52.2302,21.0106).
        System.setProperty("stub.location", "52.2392,21.0106");
        MainActivity activity = ContentScreens.startMain();
        addToPlanner(activity, 2, "Pejzaż z rzeką");

        String km = String.format("%.02f", 1.0f) + " KM";
        PlannerListController planner = openPlanner(activity, s -> showsText(s.getView(), km));
        assertTrue(showsText(planner.getView(), "Pejzaż z rzeką"));

        planner.nextBtn.performClick();
        waitForTop(activity, PlannerMapController.class, s -> MapScreens.map(activity) != null && MapScreens.map(activity).getMarkers().size() == 1);
        GoogleMap map = MapScreens.map(activity);
        Marker pin = MapScreens.marker(map, "Pejzaż z rzeką");
        map.performMarkerClick(pin);
        map.performInfoWindowClick(pin);
        waitForTop(activity, ItemController.class, s -> showsText(s.getView(), "Pejzaż z rzeką"));
    }

    @Test
    public void rowsRemovedByTheIconOrBySwipingStayRemoved() {
        MapScreens.grantLocation();
        MainActivity activity = ContentScreens.startMain();
        addToPlanner(activity, 2, "Pejzaż z rzeką");
        addToPlanner(activity, 7, "Zegar wieżowy");
        PlannerListController planner = openPlanner(activity, s -> InfoScreens.rows(s.recyclerView) == 2);
        RecyclerView list = planner.recyclerView;

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.planner_remove_button).performClick();
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        // A left swipe on the row left: the list's ItemTouchHelper hands it to the planner's swipe callback.
        assertTrue(list.getItemDecorationAt(0) instanceof ItemTouchHelper);
        new PlannerSwipeCallback(planner, 0, ItemTouchHelper.LEFT).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        settle();
        assertEquals(0, list.getAdapter().getItemCount());

        // Opened again from the dashboard, the planner has nothing left and shows its placeholder.
        PlannerListController reopened = openPlanner(activity, s -> s != planner
                && ((ViewSwitcher) s.getView().findViewById(R.id.viewSwitcher)).getCurrentView() != s.recyclerView);
        assertTrue(showsText(reopened.getView(), activity.getString(R.string.planner_empty)));
    }
}
