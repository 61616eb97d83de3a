/*
 * Runs the offline download from the account panel and then reads the stored content with the
 * server unreachable. The first test waits for guide, catalog and event records in Realm, the done
 * text and a stored audio file. It then checks that the guide, the routes and this month's
 * calendar still show their content. The second test adds two files to the presenter's total, has
 * both downloads fail, and expects the total back at zero with nothing completed and the done text
 * shown.
 */
package pl.belrador.app.controllers.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.belrador.app.TestSupport.showsText;
import static pl.belrador.app.TestSupport.tapText;
import static pl.belrador.app.TestSupport.waitUntil;

import android.view.View;

import com.bumptech.glide.Glide;

import io.realm.Realm;

import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.storage.FileStorage;
import pl.belrador.app.MainScreens;
import pl.belrador.app.R;
import pl.belrador.app.controllers.calendar.details.model.EventDetail;
import pl.belrador.app.controllers.calendar.months.CalendarControllerTest;
import pl.belrador.app.controllers.nested.list.NestedController;
import pl.belrador.app.controllers.offline.model.GuideContent;
import pl.belrador.app.controllers.offline.model2.OfflineCatalog;
import pl.belrador.app.controllers.route.details.RouteDetailsController;
import pl.belrador.app.controllers.route.list.RoutesListController;

/**
 * J36: the offline download from the account panel (offline/data/status, then the guide, routes and calendar
 * with their media); with the server down the guide, the routes and the calendar then show what was stored.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadTest {

    @Rule
    public final MainScreens app = new MainScreens();

    @Test
    public void downloadedContentIsShownWhenTheServerIsDown() throws Exception {
        // start returns the activity; the offline entry is tapped in its right menu list.
        tapText(app.start().findViewById(R.id.right_items_list_logout), app.context.getString(R.string.menu_offline));
        SettingsController settings = app.top(SettingsController.class);

        settings.offlineBtn.performClick();
        Realm realm = Realm.getDefaultInstance();
        // Polled until all three record types are stored and the progress text says the content is
        // downloaded.
        waitUntil(() -> !realm.where(GuideContent.class).findAll().isEmpty()
                && !realm.where(OfflineCatalog.class).findAll().isEmpty()
                && !realm.where(EventDetail.class).findAll().isEmpty()
                && app.context.getString(R.string.content_downloaded).equals(settings.progressText.getText().toString()));
        // The progress bar is hidden once the download ends.
        assertEquals(View.INVISIBLE, settings.progressBar.getVisibility());
        assertTrue(FileStorage.peekInstance().getFile("audio.mp3", FileStorage.MediaFolder.Movies).exists());

        // Reads the events served for this month while the server is still reachable, so the
        // calendar can be compared after it goes down.
        List<String> eventsThisMonth = CalendarControllerTest.servedFor(app, Calendar.getInstance());
        app.server.setReachable(false);
        app.tapModule(4);
        // Waiting for "Malarstwo" and then finding "Rzeźba" shows that the stored guide has more
        // than one category.
        assertTrue(showsText(app.top(NestedController.class, c -> showsText(c.getView(), "Malarstwo")).getView(), "Rzeźba"));

        app.tapModule(15);
        View routes = app.top(RoutesListController.class, s -> showsText(s.getView(), "Trasa staromiejska")).getView();
        assertTrue(showsText(routes, "Trasy piesze"));
        tapText(routes, "Trasa staromiejska");
        assertTrue(showsText(app.top(RouteDetailsController.class, s -> showsText(s.getView(), "1 H 35 MIN")).getView(), "Trasa staromiejska"));

        app.tapModule(5);
        CalendarControllerTest.showing(app, eventsThisMonth);
    }

    @Test
    public void aFileThatCannotBeFetchedIsTakenOutOfTheTotal() throws Exception {
        tapText(app.start().findViewById(R.id.right_items_list_logout), app.context.getString(R.string.menu_offline));
        SettingsController settings = app.top(SettingsController.class);
        OfflinePresenter presenter = settings.getPresenter();
        // The file base URL is the API base URL with "/id/1/" replaced by "/files/".
        String files = app.server.getBaseUrl().replace("/id/1/", "/files/");

        // Counted before they are asked for, as downloadRecords counts an audio guide and a category image.
        presenter.totalCount += 2;
        presenter.downloadImageFile(files + "missing.mp3");
        // The Glide target is the second counted file, fetched the way a category image is.
        Glide.with(settings.getContext()).asFile().load(files + "missing.png").into(new FileDownloadTargetNoError(presenter, settings));

        // Each file that fails is taken back out of the total, so the two added files bring it to
        // 0.0.
        waitUntil(() -> presenter.totalCount == 0.0);
        assertEquals(0.0, presenter.completedCount, 0.0);
        // With nothing left to fetch, the done text shows even though no file was completed.
        assertEquals(app.context.getString(R.string.content_downloaded), settings.progressText.getText().toString());
    }
}
