/*
 * Drives the offline download screen. It requests categories, routes and calendar data, queues the
 * files named in the route data, and caches map tiles, while the view shows one progress figure.
 * completedCount and totalCount are shared with the Glide targets, download tasks and callbacks in
 * this package: the total grows as files are queued, completed grows on each success, and a
 * failure lowers the total. targets, tasks and downloader hold pending work so that release can
 * stop it. release also closes Realm, so reopenRealm must run before Realm is used again.
 */
package pl.belrador.app.controllers.offline;

import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import org.osmdroid.tileprovider.cachemanager.CacheManager;
import org.osmdroid.util.GeoPoint;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import app.api2.ApiService;

import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.calendar.details.model.EventDetail;
import pl.belrador.app.controllers.news.details.model.NewsDetailItem;
import pl.belrador.app.controllers.offline.model.GuideCategory;
import pl.belrador.app.controllers.offline.model.GuideContent;
import pl.belrador.app.controllers.offline.model.GuideItem;
import pl.belrador.app.controllers.offline.model.ModuleUpdate;
import pl.belrador.app.controllers.offline.model2.OfflineCatalog;
import pl.belrador.app.controllers.offline.model2.OfflineItem;
import pl.belrador.app.start_section.model.LocalizedInfo;
import pl.belrador.app.utils.UserSessionStore;

public class OfflinePresenter extends MvpBasePresenter<OfflineView> {

    private ApiService apiService;
    /**
     * Default ModuleUpdate records, which loadContent writes to Realm only when none are stored
     * yet.
     */
    List<ModuleUpdate> items;
    /**
     * Boxed Double counters that other classes read and write directly; progress is completedCount
     * / totalCount.
     */
    Double completedCount = 0.0;
    Double totalCount = 0.0;
    /**
     * Replaced by reopenRealm and closed by release; OfflineDataCallback writes the catalog
     * through this instance.
     */
    io.realm.Realm realm;
    /**
     * Pending Glide targets; a successful target removes itself, and release clears whatever is
     * still listed.
     */
    List<SimpleTarget> targets;
    /**
     * Started AsyncTasks; FileDownloadTask removes itself in onPostExecute, and release cancels
     * the rest.
     */
    List<AsyncTask> tasks;
    /**
     * Assigned only by downloadMapTiles, so release checks it for null before cancelling tile
     * jobs.
     */
    private CacheManager downloader;

    public OfflinePresenter(ApiService apiService, List<ModuleUpdate> items) {
        this.apiService = apiService;
        this.items = items;
        realm = io.realm.Realm.getDefaultInstance();
        targets = new ArrayList<>();
        tasks = new ArrayList<>();
    }

    /**
     * Seeds Realm with items when no ModuleUpdate is stored, then starts the same four loads in
     * either case. The fetches only enqueue calls, so the transaction commits before any reply
     * arrives. Each fetch does nothing while no view is attached, because ifViewAttached skips its
     * lambda then.
     */
    final void loadContent() {
        realm.beginTransaction();
        RealmResults list = realm.where(ModuleUpdate.class).findAll();
        // The copied list is used only for its size; zero means no ModuleUpdate has been stored
        // yet.
        if (new ArrayList<>(realm.copyFromRealm(list)).size() > 0) {
            fetchSettings();
            fetchOfflineData();
            fetchDetails();
            loadThumbnails();
        } else {
            realm.copyToRealmOrUpdate(items);
            fetchSettings();
            fetchOfflineData();
            fetchDetails();
            loadThumbnails();
        }
        realm.commitTransaction();
    }

    // Queues the download of every image of the stored start section entries
    private void loadThumbnails() {
        ifViewAttached(view -> {
            RealmResults list = realm.where(LocalizedInfo.class).findAll();
            List<LocalizedInfo> items = new ArrayList<>(realm.copyFromRealm(list));
            for (LocalizedInfo ci : items) {
                if (ci.getImage() != null && !ci.getImage().isEmpty()) {
                    // Entries with a null or empty image add nothing; each counted image gets its
                    // own FileDownloadTarget2, which is kept in targets so release can clear it.
                    totalCount++;
                    FileDownloadTarget2 target = new FileDownloadTarget2(this, view);
                    targets.add(target);
                    Glide.with(view.getContext()).
                            asFile().
                            load(ci.getImage()).into(target);
                }
            }
        });
    }

    /**
     * Sends only the user token to fetchOfflineDataStatus, with CategoriesCallback handling the
     * reply; SettingsController calls this from the offline button.
     */
    public void fetchUserData() {
        ifViewAttached(view -> {
            JsonObject requestObject = new JsonObject();
            requestObject.add("token", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext())
                    .getUserToken(view.getContext())));
            apiService.fetchOfflineDataStatus(requestObject).
                    enqueue(new CategoriesCallback(this, view));
        });
    }

    /**
     * Sends the token and the current app language; OfflineDataCallback stores the returned
     * catalog and starts its downloads.
     */
    public void fetchOfflineData() {
        ifViewAttached(view -> {
            JsonObject requestObject = new JsonObject();
            requestObject.add("token", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext())
                    .getUserToken(view.getContext())));
            requestObject.add("lang", new Gson().toJsonTree(ThisApplication.getSettings()
                    .getCurrentAppLang().getValue()));
            this.apiService.fetchOfflineRoutes(requestObject).
                    enqueue(new OfflineDataCallback(this, view));
        });
    }

    /**
     * Sends the token and the language to fetchOfflineCategories; OfflineContentCallback handles
     * the reply.
     */
    public void fetchSettings() {
        ifViewAttached(view -> {
            JsonObject requestObject = new JsonObject();
            requestObject.add("token", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext())
                    .getUserToken(view.getContext())));
            requestObject.add("lang", new Gson().toJsonTree(ThisApplication.getSettings()
                    .getCurrentAppLang().getValue()));
            apiService.
                    fetchOfflineCategories((Object) requestObject).
                    enqueue(new OfflineContentCallback(this, view));
        });
    }

    /**
     * Counts and starts every file of a catalog: each item's media, then its audio guide and
     * out-of-route sound through downloadImageFile, and finally the category images. Example: one
     * category and one item with 2 media and an audio guide raise the total by 1 + 2 + 1 = 4.
     */
    void downloadRecords(OfflineCatalog x) {
        ifViewAttached(view -> {
            // Category images are counted up front; a failed one is taken out of the total again.
            totalCount += x.getCategories().size();
            view.updateProgress(completedCount, totalCount);
            for (OfflineItem item : x.getItems()) {
                totalCount += item.getMedia().size();
                view.updateProgress(completedCount, totalCount);
                view.updateProgress(completedCount, totalCount);
                downloadMedia(item.getMedia());
                if (item.getAudioguide() != null) {
                    downloadImageFile(item.getAudioguide());
                    // Each audio file counts one more here, on top of the media totals added
                    // above.
                    totalCount += 1;
                    view.updateProgress(completedCount, totalCount);
                }
                if (item.getOutOfRouteSound() != null) {
                    downloadImageFile(item.getOutOfRouteSound());
                    totalCount += 1;
                    view.updateProgress(completedCount, totalCount);
                }
            }
            // Category images start last, each through a FileDownloadTargetNoError kept in
            // targets.
            for (GuideCategory cat : x.getCategories()) {
                FileDownloadTargetNoError target = new FileDownloadTargetNoError(this, view);
                targets.add(target);
                Glide.with(view.getContext()).
                        asFile().
                        load(cat.getImage()).into(target);
            }
        });
    }

    /**
     * Applies the same counting to a GuideContent, but counts an audio guide only when it is
     * non-null and non-empty. Example: 2 categories and one item with 3 media and an empty audio
     * guide raise the total by 5.
     */
    void downloadSection(GuideContent content) {
        ifViewAttached(view -> {
            totalCount += content.getCategories().size();
            view.updateProgress(completedCount, totalCount);
            for (GuideItem item : content.getItems()) {
                totalCount += item.getMedia().size();
                view.updateProgress(completedCount, totalCount);
                downloadMedia(item.getMedia());
                if (item.getAudioguide() != null &&
                        !item.getAudioguide().isEmpty()) {
                    totalCount++;
                    view.updateProgress(completedCount, totalCount);
                    downloadImageFile(item.getAudioguide());
                }
            }
            for (GuideCategory cat : content.getCategories()) {
                FileDownloadTarget target = new FileDownloadTarget(this, view);
                targets.add(target);
                // Category images here use FileDownloadTarget rather than the NoError target used
                // by downloadRecords.
                Glide.with(view.getContext()).asFile().load(cat.getImage()).
                        into(target);
            }
        });
    }

    /**
     * Starts downloads for media that the caller has already added to totalCount; this method
     * never changes the total itself. Pictures go through Glide into a
     * FileDownloadTargetWithError, MP3 items through downloadImageFile, and MP4 items through
     * downloadMediaFile.
     */
    void downloadMedia(List<NewsDetailItem> media) {
        ifViewAttached(view -> {
            for (NewsDetailItem item : media) {
                if (item.getMediaType() == NewsDetailItem.MediaType.PICTURE) {
                    FileDownloadTargetWithError target = new FileDownloadTargetWithError(this, view);
                    targets.add(target);
                    Glide.with(view.getContext()).
                            asFile().load(item.getUrl()).into(target);
                }
                if (item.getMediaType() == NewsDetailItem.MediaType.MP3) {
                    downloadImageFile(item.getUrl());
                }
                if (item.getMediaType() == NewsDetailItem.MediaType.MP4) {
                    downloadMediaFile(item.getUrl());
                }
            }
        });
    }

    /**
     * Runs a VideoDownloadTask for the URL and keeps it in tasks so that release can cancel it.
     */
    private void downloadMediaFile(String url) {
        ifViewAttached(view -> {
            AsyncTask<Void, Void, Void> task = new VideoDownloadTask(this, url, view);
            tasks.add(task);
            task.execute();
        });
    }

    /**
     * Serves audio guides, out-of-route sounds and MP3 media alike. Each URL gets its own
     * FileDownloadTask. execute uses AsyncTask's default serial executor, so these downloads run
     * one after another.
     */
    void downloadImageFile(String url) {
        ifViewAttached(view -> {
            AsyncTask<Void, Void, Void> task = new FileDownloadTask(this, url, view);
            tasks.add(task);
            task.execute();
        });
    }

    /**
     * Adds each event's media count to the total before passing that media to downloadMedia; an
     * event with no media adds zero.
     */
    void downloadAttachments(List<EventDetail> events) {
        ifViewAttached(view -> {
            for (EventDetail d : events) {
                totalCount += d.getMedia().size();
                view.updateProgress(completedCount, totalCount);
                downloadMedia(d.getMedia());
            }
        });
    }

    /**
     * Sends the token and the language to fetchOfflineCalendar; DetailsListCallback handles the
     * reply.
     */
    public void fetchDetails() {
        ifViewAttached(view -> {
            JsonObject requestObject = new JsonObject();
            requestObject.add("token", new Gson().toJsonTree(UserSessionStore
                    .getInstance(view.getContext())
                    .getUserToken(view.getContext())));
            requestObject.add("lang", new Gson().toJsonTree(ThisApplication.
                    getSettings().getCurrentAppLang().getValue()));
            apiService.fetchOfflineCalendar(requestObject).
                    enqueue(new DetailsListCallback(this, view));
        });
    }

    // Caches the map tiles around the given points for zoom levels 11 to 14
    public void downloadMapTiles(ArrayList<GeoPoint> points) {
        ifViewAttached(view -> {
            // osmdroid needs a user agent and its configuration loaded from shared preferences
            // before it downloads tiles.
            org.osmdroid.config.Configuration.getInstance().setUserAgentValue("pl.belrador.app");
            org.osmdroid.config.Configuration.getInstance().load(view.getContext(),
                    PreferenceManager.getDefaultSharedPreferences(view.getContext()));
            org.osmdroid.util.BoundingBox.fromGeoPoints(points);
            // CacheManager uses the view's MapView; the download runs asynchronously and reports
            // to MapDownloadListener, and it is kept in downloader so that release can cancel it.
            downloader = new CacheManager(view.getMapView());
            downloader.downloadAreaAsync(view.getContext(), points,
                    11, 14, new MapDownloadListener(this, view));
        });
    }

    /**
     * Takes a fresh default Realm instance; SettingsController calls this on attach and resume
     * because release closes the current instance on detach.
     */
    public void reopenRealm() {
        realm = io.realm.Realm.getDefaultInstance();
    }

    /**
     * All of this runs only while a view is attached, because the body sits inside ifViewAttached.
     */
    public void release() {
        ifViewAttached(view -> {
            realm.close();
            for (SimpleTarget t : targets) {
                Glide.with(view.getContext()).clear(t);
            }
            for (AsyncTask t : tasks) {
                // cancel(true) may interrupt the worker thread; a cancelled task gets onCancelled
                // instead of onPostExecute, so it does not update the counters.
                t.cancel(true);
            }
            if (downloader != null) {
                downloader.cancelAllJobs();
            }
        });
    }
}
