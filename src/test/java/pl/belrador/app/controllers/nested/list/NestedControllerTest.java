package pl.belrador.app.controllers.nested.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.controllers.ContentScreens.settle;
import static pl.belrador.app.controllers.ContentScreens.showsText;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api2.ApiClient;
import app.api2.ApiService;
import com.google.gson.JsonObject;
import io.realm.Realm;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.ContentScreens;
import pl.belrador.app.controllers.offline.model.GuideContent;

/** J13: the guide sections (module 4) drill down through categories to items. */
@RunWith(RobolectricTestRunner.class)
public class NestedControllerTest {

    private static int rows(NestedController screen) {
        return screen.recyclerView.getAdapter() == null ? 0 : screen.recyclerView.getAdapter().getItemCount();
    }

    @Test
    public void categoryTapShowsItsSubcategoryAndItems() {
        MainActivity activity = ContentScreens.startMain();
        ContentScreens.openModule(activity, 4);
        // Section 0: two categories, then the item "Brama główna".
        NestedController root = waitForTop(activity, NestedController.class, s -> rows(s) == 3);
        assertTrue(showsText(root.recyclerView, "Malarstwo"));
        assertTrue(showsText(root.recyclerView, "Brama główna"));

        ContentScreens.tapText(root.recyclerView, "Malarstwo");
        NestedController painting = waitForTop(activity, NestedController.class, s -> s != root && rows(s) == 3);
        assertTrue(showsText(painting.recyclerView, "Portrety"));
        assertTrue(showsText(painting.recyclerView, "Pejzaż z rzeką"));
        assertTrue(showsText(painting.recyclerView, "Martwa natura"));
    }

    @Test
    public void withoutTheServerTheStoredGuideIsShown() throws IOException {
        MainActivity activity = ContentScreens.startMain();
        // The guide stored by the offline download (offline/categories/list, J36).
        JsonObject body = new JsonObject();
        body.addProperty("uuid", "device");
        body.addProperty("lang", "pl");
        GuideContent guide = ApiClient.createService(ApiService.class).fetchOfflineCategories(body).execute().body();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(guide);
        realm.commitTransaction();
        realm.close();
        ContentScreens.openModule(activity, 16);
        NestedController screen = waitForTop(activity, NestedController.class, s -> rows(s) > 0);

        // The request fails (no connection): section 1 of the stored guide is shown instead.
        screen.getPresenter().setModel(null);
        new NestedResponseCallback(screen.getPresenter(), screen).onFailure(null, new IOException("offline"));
        settle();
        assertEquals(3, rows(screen));
        assertTrue(showsText(screen.recyclerView, "Technika"));
        assertTrue(showsText(screen.recyclerView, "Dzwon ratuszowy"));
    }
}
