/*
 * Checks an item's details screen, reached two ways: by drilling down from module 4 through a
 * category row to the item row, and by opening item 2 directly. The first test reads the details
 * view, toggles the planner button twice while counting PlaceEntity rows with the item's id in the
 * default Realm, and finally opens the map. The second uses the sign-in token saved through
 * UserSessionStore to decide whether the order button appears, and opens the item again after the
 * token is replaced.
 */
package pl.belrador.app.controllers.nested.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.TestSupport.settle;
import static pl.belrador.app.TestSupport.showsText;
import static pl.belrador.app.TestSupport.tapText;
import static pl.belrador.app.TestSupport.text;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import io.realm.Realm;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.controllers.ControllerMap;
import pl.belrador.app.controllers.map.model.PlaceEntity;
import pl.belrador.app.controllers.nested.list.NestedController;
import pl.belrador.app.utils.UserSessionStore;

/** J14: an item row of the guide opens its details. */
@RunWith(RobolectricTestRunner.class)
public class ItemControllerTest {

    @Rule
    public final MainScreens app = new MainScreens();

    /**
     * Counts stored places with this id in the default Realm: 1 while the item is in the planner,
     * 0 after it is taken out.
     */
    private static long inPlanner(int id) {
        return Realm.getDefaultInstance().where(PlaceEntity.class).equalTo("id", id).findAll().size();
    }

    /**
     * Pushes a fresh controller for item 2 and waits for its title, so fields are read only from a
     * filled view; the second call sets up a new controller after the token change.
     */
    private ItemController openItem2() {
        app.open(new ItemController().setItemId(2));
        return app.top(ItemController.class, s -> showsText(s.getView(), "Pejzaż z rzeką"));
    }

    @Test
    public void itemRowShowsTextMediaAudioMapAndPlannerToggle() throws Exception {
        app.start();
        app.tapModule(4);
        // Each wait names the row about to be tapped, so the tap happens only after that level's
        // list has loaded.
        tapText(app.top(NestedController.class, s -> showsText(s.getView(), "Malarstwo")).getView(), "Malarstwo");
        tapText(app.top(NestedController.class, s -> showsText(s.getView(), "Pejzaż z rzeką")).getView(), "Pejzaż z rzeką");

        ItemController item = app.top(ItemController.class, s -> showsText(s.getView(), "Pejzaż z rzeką"));
        assertEquals("Opis obiektu „Pejzaż z rzeką”.", text(item.getView(), R.id.description).trim());
        assertEquals(3, ((ViewPager) item.getView().findViewById(R.id.custom_viewpager)).getAdapter().getCount());
        // isOrWillBeShown also counts a button still in its show animation, so these checks do not
        // depend on the animations finishing.
        assertTrue(item.audioFab.isOrWillBeShown());
        assertFalse(item.youtubeFab.isOrWillBeShown());
        assertEquals(View.VISIBLE, item.localizationBtn.getVisibility());

        // Module 14 is in the config, so the item can be put into the planner and taken out again.
        item.addPlannerBtn.performClick();
        // The first click adds a row with id 2 and the second removes it, so the count goes 1 then
        // 0.
        assertEquals(1, inPlanner(2));
        item.addPlannerBtn.performClick();
        assertEquals(0, inPlanner(2));

        // With location allowed the map button opens the map.
        app.allowLocation();
        item.localizationBtn.performClick();
        // Lets the push to the map finish before the top of the back stack is checked.
        settle();
        assertTrue(app.top() instanceof ControllerMap);
    }

    @Test
    public void orderButtonOnlyWithAToken() throws Exception {
        // Signing in before start means the token is already stored when the app comes up.
        app.signIn();
        app.start();
        assertEquals(View.VISIBLE, openItem2().orderBtn.getVisibility());

        // Logged out: the stored token is empty and the item has no order button.
        UserSessionStore.getInstance(app.context).saveUserToken("", app.context);
        // A new controller opened after the token change hides the order button, while the one
        // opened earlier showed it.
        assertEquals(View.GONE, openItem2().orderBtn.getVisibility());
    }
}
