package pl.belrador.app.controllers.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.controllers.ContentScreens.showsText;
import static pl.belrador.app.controllers.ContentScreens.tapText;
import static pl.belrador.app.controllers.ContentScreens.waitForTop;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.FileStorage;
import backend.BackendServer;
import io.realm.Realm;
import pl.belrador.app.R;
import pl.belrador.app.TestSupport;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.activities.main.MainActivityTest;
import pl.belrador.app.controllers.ContentScreens;
import pl.belrador.app.controllers.calendar.details.model.EventDetail;
import pl.belrador.app.controllers.nested.list.NestedController;
import pl.belrador.app.controllers.offline.model.GuideContent;
import pl.belrador.app.controllers.offline.model2.OfflineCatalog;

/**
 * J36: the offline download from the account panel (offline/data/status, then the guide, routes and calendar
 * with their media); with the server down the guide screen then shows the stored guide.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadTest {

    @Test
    public void downloadedGuideIsShownWhenTheServerIsDown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = TestSupport.backend();
        MainActivityTest.storeConfig("K");
        MainActivity activity = MainActivityTest.start();
        tapText(activity.findViewById(R.id.right_items_list_logout), app.getString(R.string.menu_offline));
        SettingsController settings = waitForTop(activity, SettingsController.class, c -> true);

        settings.offlineBtn.performClick();
        Realm realm = Realm.getDefaultInstance();
        TestSupport.waitUntil(() -> !realm.where(GuideContent.class).findAll().isEmpty()
                && !realm.where(OfflineCatalog.class).findAll().isEmpty()
                && !realm.where(EventDetail.class).findAll().isEmpty()
                && app.getString(R.string.content_downloaded).equals(settings.progressText.getText().toString()));
        assertEquals(View.INVISIBLE, settings.progressBar.getVisibility());
        assertTrue(FileStorage.peekInstance().getFile("audio.mp3", FileStorage.MediaFolder.Movies).exists());

        server.setReachable(false);
        ContentScreens.openModule(activity, 4);
        NestedController guide = waitForTop(activity, NestedController.class, c -> showsText(c.getView(), "Malarstwo"));
        assertTrue(showsText(guide.getView(), "Rzeźba"));
    }
}
