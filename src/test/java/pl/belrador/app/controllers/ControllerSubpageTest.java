package pl.belrador.app.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.controllers.ContentScreens.tapText;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api2.ApiClient;
import app.api2.ApiService;
import io.realm.Realm;
import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.activities.main.MainActivityTest;

/** J38: the subpages the start screen stored (app/subsite/list) are listed in the account panel; one opens its page. */
@RunWith(RobolectricTestRunner.class)
public class ControllerSubpageTest {

    @Test
    public void subpageFromThePanelShowsItsTitleAndText() throws Exception {
        TestSupport.backend();
        MainActivityTest.storeConfig("K");
        JsonObject body = new JsonObject();
        body.addProperty("lang", "pl");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(ApiClient.createService(ApiService.class).fetchSubsites(body).execute().body());
        realm.commitTransaction();
        MainActivity activity = MainActivityTest.start();

        tapText(activity.findViewById(R.id.right_items_list_logout), "Regulamin");
        ControllerSubpage page = waitForTop(activity, ControllerSubpage.class, c -> true);
        assertEquals("Regulamin", page.title.getText().toString());
        assertTrue(page.description.getText().toString().startsWith("Przykładowy regulamin"));
    }
}
