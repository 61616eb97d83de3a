package pl.belrador.app.controllers.nested.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.belrador.app.controllers.ContentScreens.showsText;
import static pl.belrador.app.controllers.ContentScreens.tapText;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.controller.ScreenConfig;
import io.realm.Realm;
import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.ContentScreens;
import pl.belrador.app.controllers.ControllerMap;
import pl.belrador.app.controllers.map.model.PlaceEntity;
import pl.belrador.app.controllers.nested.list.NestedController;
import pl.belrador.app.utils.UserSessionStore;

/** J14: an item row of the guide opens its details. */
@RunWith(RobolectricTestRunner.class)
public class ItemControllerTest {

    private static long inPlanner(int id) {
        Realm realm = Realm.getDefaultInstance();
        long count = realm.where(PlaceEntity.class).equalTo("id", id).findAll().size();
        realm.close();
        return count;
    }

    @Test
    public void itemRowShowsTextMediaAudioMapAndPlannerToggle() {
        MainActivity activity = ContentScreens.startMain();
        ContentScreens.openModule(activity, 4);
        tapText(waitForTop(activity, NestedController.class, s -> showsText(s.getView(), "Malarstwo")).getView(), "Malarstwo");
        tapText(waitForTop(activity, NestedController.class, s -> showsText(s.getView(), "Pejzaż z rzeką")).getView(), "Pejzaż z rzeką");

        ItemController item = waitForTop(activity, ItemController.class, s -> showsText(s.getView(), "Pejzaż z rzeką"));
        assertEquals("Opis obiektu „Pejzaż z rzeką”.", ((TextView) item.getView().findViewById(R.id.description)).getText().toString().trim());
        assertEquals(3, ((ViewPager) item.getView().findViewById(R.id.custom_viewpager)).getAdapter().getCount());
        assertTrue(item.audioFab.isOrWillBeShown());
        assertFalse(item.youtubeFab.isOrWillBeShown());
        assertEquals(View.VISIBLE, item.localizationBtn.getVisibility());

        // Module 14 is in the config, so the item can be put into the planner and taken out again.
        item.addPlannerBtn.performClick();
        assertEquals(1, inPlanner(2));
        item.addPlannerBtn.performClick();
        assertEquals(0, inPlanner(2));

        // With location allowed the map button opens the map.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        item.localizationBtn.performClick();
        ContentScreens.settle();
        assertTrue(ContentScreens.top(activity) instanceof ControllerMap);
    }

    @Test
    public void orderButtonOnlyWithAToken() {
        MainActivity activity = ContentScreens.startMain();
        ContentScreens.signIn();
        activity.openScreen(new ScreenConfig(new ItemController().setItemId(2), "ItemController", true, false));
        ItemController item = waitForTop(activity, ItemController.class, s -> showsText(s.getView(), "Pejzaż z rzeką"));
        assertEquals(View.VISIBLE, item.orderBtn.getVisibility());

        // Logged out: the stored token is empty and the item has no order button.
        UserSessionStore.getInstance(activity).saveUserToken("", RuntimeEnvironment.getApplication());
        activity.openScreen(new ScreenConfig(new ItemController().setItemId(2), "ItemController", true, false));
        item = waitForTop(activity, ItemController.class, s -> showsText(s.getView(), "Pejzaż z rzeką"));
        assertEquals(View.GONE, item.orderBtn.getVisibility());
    }
}
