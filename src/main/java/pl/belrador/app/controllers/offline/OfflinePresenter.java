package pl.belrador.app.controllers.offline;

import android.os.AsyncTask;
import android.preference.PreferenceManager;

import c.a.a.e_2;
import c.a.a.f.a.f_2;
import c.d.b.p;
import c.d.b.x;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import h.c.e.a.c_2;
import h.c.f.j_2;

import io.realm.N;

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

/**
 * Drives the offline download: fetches data, stores it and tracks progress as completedCount out
 * of totalCount.
 */
public class OfflinePresenter extends MvpBasePresenter<OfflineView> {

    private ApiService apiService;
    List<ModuleUpdate> items;
    /**
     * Boxed doubles; ++ and += on them unbox and rebox, so they start at 0.0 to avoid a null
     * unbox.
     */
    Double completedCount = 0.0;
    Double totalCount = 0.0;
    io.realm.z realm;
    /**
     * Pending image loads and tasks are kept so release() can cancel the ones still running.
     */
    List<f_2> targets;
    List<AsyncTask> tasks;
    private c_2 downloader;

    public OfflinePresenter(ApiService apiService, List<ModuleUpdate> items) {
        this.apiService = apiService;
        this.items = items;
        realm = io.realm.z.l();
        targets = new ArrayList<>();
        tasks = new ArrayList<>();
    }

    /**
     * Seeds the stored module list from items only when it is empty, then starts the same four
     * loads either way.
     */
    final void loadContent() {
        realm.a();
        N list = realm.b(ModuleUpdate.class).a();
        // The query results are copied into a list just to count them.
        if (new ArrayList<>(realm.a(list)).size() > 0) {
            fetchSettings();
            fetchOfflineData();
            fetchDetails();
            loadThumbnails();
        } else {
            realm.c(items);
            fetchSettings();
            fetchOfflineData();
            fetchDetails();
            loadThumbnails();
        }
        // The fetches above are asynchronous, so closing the transaction here does not wait for
        // them.
        realm.d();
    }

    // Queues the download of every image of the stored start section entries
    private void loadThumbnails() {
        ifViewAttached(view -> {
            N list = realm.b(LocalizedInfo.class).a();
            List<LocalizedInfo> items = new ArrayList<>(realm.a(list));
            for (LocalizedInfo ci : items) {
                if (ci.getImage() != null && !ci.getImage().isEmpty()) {
                    // The total rises before the load is queued, so a fast completion cannot pass
                    // it.
                    totalCount++;
                    // This target class is not shown here.
                    FileDownloadTarget2 target = new FileDownloadTarget2(this, view);
                    targets.add(target);
                    e_2.b(view.getContext()).
                            c().
                            a(ci.getImage()).a(target);
                }
            }
        });
    }

    public void fetchUserData() {
        ifViewAttached(view -> {
            x requestObject = new x();
            // The user token is sent as a JSON string member named "token".
            requestObject.a("token", new p().b(UserSessionStore.getInstance(view.getContext())
                    .getUserToken(view.getContext())));
            apiService.fetchUserData(requestObject).
                    a(new UserDataCallback(this, view));
        });
    }

    public void fetchOfflineData() {
        ifViewAttached(view -> {
            x requestObject = new x();
            requestObject.a("token", new p().b(UserSessionStore.getInstance(view.getContext())
                    .getUserToken(view.getContext())));
            requestObject.a("lang", new p().b(ThisApplication.getSettings()
                    .getLanguage().getCode()));
            // The OfflineDataCallback is where the catalog gets stored and the media downloads
            // begin.
            this.apiService.fetchOfflineData(requestObject).
                    a(new OfflineDataCallback(this, view));
        });
    }

    public void fetchSettings() {
        ifViewAttached(view -> {
            x requestObject = new x();
            requestObject.a("token", new p().b(UserSessionStore.getInstance(view.getContext())
                    .getUserToken(view.getContext())));
            requestObject.a("lang", new p().b(ThisApplication.getSettings()
                    .getLanguage().getCode()));
            apiService.
                    fetchOfflineCategories((Object) requestObject).
                    a(new OfflineContentCallback(this, view));
        });
    }

    /**
     * Adds to totalCount for every queued item; the matching targets and tasks add to
     * completedCount.
     */
    void downloadRecords(OfflineCatalog x) {
        ifViewAttached(view -> {
            // Category images are counted up front; each is then loaded by a target that has no
            // failure hook.
            totalCount += x.getCategories().size();
            view.updateProgress(completedCount, totalCount);
            for (OfflineItem item : x.getItems()) {
                totalCount += item.getMedia().size();
                view.updateProgress(completedCount, totalCount);
                // The second update repeats the first with the same values.
                view.updateProgress(completedCount, totalCount);
                downloadMedia(item.getMedia());
                if (item.getAudioguide() != null) {
                    downloadAttachments(item.getAudioguide());
                    // Each attachment list counts one more here, on top of the media totals added
                    // inside downloadAttachments.
                    totalCount += 1;
                    view.updateProgress(completedCount, totalCount);
                }
                if (item.getOutOfRouteSound() != null) {
                    downloadAttachments(item.getOutOfRouteSound());
                    totalCount += 1;
                    view.updateProgress(completedCount, totalCount);
                }
            }
            for (GuideCategory cat : x.getCategories()) {
                FileDownloadTargetNoError target = new FileDownloadTargetNoError(this, view);
                targets.add(target);
                e_2.b(view.getContext()).
                        c().
                        a(cat.getImage()).a(target);
            }
        });
    }

    void downloadSection(GuideContent content) {
        ifViewAttached(view -> {
            totalCount += content.getCategories().size();
            view.updateProgress(completedCount, totalCount);
            for (GuideItem item : content.getItems()) {
                totalCount += item.getMedia().size();
                view.updateProgress(completedCount, totalCount);
                downloadMedia(item.getMedia());
                // Unlike downloadRecords, an empty audioguide list is skipped here and adds
                // nothing.
                if (item.getAudioguide() != null &&
                        !item.getAudioguide().isEmpty()) {
                    totalCount++;
                    view.updateProgress(completedCount, totalCount);
                    downloadAttachments(item.getAudioguide());
                }
            }
            for (GuideCategory cat : content.getCategories()) {
                FileDownloadTarget target = new FileDownloadTarget(this, view);
                targets.add(target);
                e_2.b(view.getContext()).c().a(cat.getImage()).
                        a(target);
            }
        });
    }

    /**
     * Callers are expected to have added these items to totalCount already; this method adds
     * nothing.
     */
    void downloadMedia(List<NewsDetailItem> media) {
        ifViewAttached(view -> {
            for (NewsDetailItem item : media) {
                if (item.getMediaType() == NewsDetailItem.MediaType.PICTURE) {
                    FileDownloadTargetWithError target = new FileDownloadTargetWithError(this, view);
                    targets.add(target);
                    e_2.b(view.getContext()).
                            c().a(item.getUrl()).a(target);
                }
                if (item.getMediaType() == NewsDetailItem.MediaType.MP3) {
                    // MP3 items use FileDownloadTask, which saves into the Movies directory.
                    downloadImageFile(item.getUrl());
                }
                if (item.getMediaType() == NewsDetailItem.MediaType.MP4) {
                    downloadMediaFile(item.getUrl());
                }
            }
        });
    }

    private void downloadMediaFile(String url) {
        ifViewAttached(view -> {
            AsyncTask<Void, Void, Void> task = new VideoDownloadTask(this, url, view);
            tasks.add(task);
            task.execute();
        });
    }

    void downloadImageFile(String url) {
        ifViewAttached(view -> {
            AsyncTask<Void, Void, Void> task = new FileDownloadTask(this, url, view);
            tasks.add(task);
            task.execute();
        });
    }

    void downloadAttachments(List<EventDetail> events) {
        ifViewAttached(view -> {
            for (EventDetail d : events) {
                totalCount += d.getMedia().size();
                view.updateProgress(completedCount, totalCount);
                downloadMedia(d.getMedia());
            }
        });
    }

    public void fetchDetails() {
        ifViewAttached(view -> {
            x requestObject = new x();
            requestObject.a("token", new p().b(UserSessionStore
                    .getInstance(view.getContext())
                    .getUserToken(view.getContext())));
            requestObject.a("lang", new p().b(ThisApplication.
                    getSettings().getLanguage().getCode()));
            apiService.fetchDetails(requestObject).
                    a(new DetailsListCallback(this, view));
        });
    }

    // Caches the map tiles around the given points for zoom levels 11 to 14
    public void downloadMapTiles(ArrayList<j_2> points) {
        ifViewAttached(view -> {
            // The map tile configuration is set up before the downloader is created.
            h.c.b.a_2.a().a("pl.belrador.app");
            h.c.b.a_2.a().a(view.getContext(),
                    PreferenceManager.getDefaultSharedPreferences(view.getContext()));
            h.c.f.b_2.a(points);
            downloader = new c_2(view.getMapView());
            downloader.a(view.getContext(), points,
                    11, 14, new MapDownloadListener(this, view));
        });
    }

    public void reopenRealm() {
        // Opens a new Realm instance; the old one is not closed here.
        realm = io.realm.z.l();
    }

    /**
     * Runs only while a view is attached, since clearing the Glide targets needs its context.
     */
    public void release() {
        ifViewAttached(view -> {
            // The realm is closed first; tasks still running may call back into the presenter
            // after this.
            realm.close();
            for (f_2 t : targets) {
                e_2.b(view.getContext()).a(t);
            }
            for (AsyncTask t : tasks) {
                t.cancel(true);
            }
            if (downloader != null) {
                downloader.a();
            }
        });
    }
}
