/*
 * Drives the offline download by posting token and language to the API service for routes, catalog
 * and calendar. OfflineResponseCallback feeds the route reply into processOfflineData, which
 * raises totalCount for every file it expects and then starts targets or AsyncTasks for them.
 * Those workers share pendingTargets, pendingTasks and the two Double counters, and each reports
 * doneCount against totalCount to the view. Most bodies run inside ifViewAttached, so they do
 * nothing without a view. cancelDownloads closes realm and stops pending work, and reopenRealm
 * must run before realm is used again.
 */
package pl.galvafen.app.controllers.offline;

import android.os.AsyncTask;
import android.preference.PreferenceManager;

import c.a.a.e_2;
import c.a.a.f.a.f_2;
import c.d.b.Gson;
import c.d.b.JsonObject;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import h.c.e.a.c_2;
import h.c.f.j_2;

import app.api.ApiService;
import app.startup.App;

import io.realm.N;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import pl.galvafen.app.controllers.base.base_details.DetailsItem;
import pl.galvafen.app.controllers.calendar.details.event.CalendarEvent;
import pl.galvafen.app.controllers.news.details.model.DetailItem;
import pl.galvafen.app.controllers.offline.model.OfflineCategory;
import pl.galvafen.app.controllers.offline.model.OfflineContent;
import pl.galvafen.app.controllers.offline.model.OfflineItem;
import pl.galvafen.app.controllers.offline.model.OfflinePlaceholder;
import pl.galvafen.app.controllers.offline.model.route.Route;
import pl.galvafen.app.controllers.offline.model.route.RouteContent;
import pl.galvafen.app.start_section.b.ContentItem;
import pl.galvafen.app.utils.SessionManager;

public class OfflinePresenter extends MvpBasePresenter<OfflineView> {

	/**
	 * Stored through realm.c by loadOfflineData only when the realm has no OfflinePlaceholder
	 * rows; the controller passes an empty list.
	 */
	List<OfflinePlaceholder> items;
	Realm realm;
	private ApiService api;
	/**
	 * Every target handed out; cancelDownloads passes each one to e_2.b(context).a. Only the
	 * a(File, d_2) overrides remove entries.
	 */
	List<f_2> pendingTargets;
	/**
	 * Tasks started by downloadMovie and downloadMp4; each removes itself in onPostExecute, and
	 * cancelDownloads cancels those still listed.
	 */
	List<AsyncTask> pendingTasks;
	/**
	 * The view shows doneCount / totalCount, for example 3.0 of 8.0 as 37.50 %; every += unboxes
	 * and reboxes these Doubles.
	 */
	Double doneCount = 0.0, totalCount = 0.0;
	/**
	 * Null until startMediaDownload runs, and cancelDownloads checks for that.
	 */
	private c_2 downloader;

	public OfflinePresenter(ApiService api, List<OfflinePlaceholder> items) {
		this.api = api;
		this.items = items;
		realm = Realm.l();
		pendingTargets = new ArrayList<>();
		pendingTasks = new ArrayList<>();
	}

	/**
	 * Adds one to totalCount and queues a FileDownloadTarget for each ContentItem in the realm
	 * whose image is non-null and non-empty; items without an image add nothing.
	 */
	private void queuePictureLoads() {
		ifViewAttached(view -> {
			N<ContentItem> content = realm.b(ContentItem.class).a();
			List<ContentItem> list = new ArrayList<>(realm.a(content));
			for (ContentItem o : list) {
				if (o.getImage() != null && !o.getImage().isEmpty()) {
					totalCount = totalCount + 1;
					FileDownloadTarget fileDownloadTarget = new FileDownloadTarget(this, view);
					pendingTargets.add(fileDownloadTarget);
					e_2.b(view.getContext()).c().a(o.getImage()).a(fileDownloadTarget);
				}
			}
		});
	}

	/**
	 * Both branches run the same four loads. The only difference is that items are stored first
	 * when no OfflinePlaceholder exists, so a later run stores nothing again. With the
	 * controller's empty list nothing is stored either way.
	 */
	final void loadOfflineData() {
		realm.a();
		N<OfflinePlaceholder> all = realm.b(OfflinePlaceholder.class).a();
		List<OfflinePlaceholder> offlinePlaceholders = new ArrayList<>(realm.a(all));
		if (offlinePlaceholders.size() > 0) {
			fetchCatalog();
			fetchOfflineList();
			fetchCalendar();
			queuePictureLoads();
		} else {
			realm.c(items);

			fetchCatalog();
			fetchOfflineList();
			fetchCalendar();
			queuePictureLoads();

		}
		realm.d();

	}

	/**
	 * Runs on each tap of the offline button and posts only the session token; OfflineListCallback
	 * handles the reply.
	 */
	public void fetchUserData() {
		ifViewAttached(view -> {
			JsonObject data = new JsonObject();
			data.a("token", new Gson().b(SessionManager.getInstance(view.getContext()).getUserToken(view.getContext())));
			api.getUserData(data).a(new OfflineListCallback(this, view));
		});
	}

	/**
	 * The controller calls this on attach and on resume, because cancelDownloads closed the
	 * previous realm on detach.
	 */
	public void reopenRealm() {
		realm = Realm.l();
	}

	/**
	 * OfflineResponseCallback stores the returned RouteContent and passes it to
	 * processOfflineData.
	 */
	public void fetchOfflineList() {
		ifViewAttached(view -> {
			JsonObject data = new JsonObject();
			data.a("token", new Gson().b(SessionManager.getInstance(view.getContext()).getUserToken(view.getContext())));
			data.a("lang", new Gson().b(App.getSettings().getLanguage().getCode()));

			api.getRoutes(data).a(new OfflineResponseCallback(this, view));
		});
	}

	public void fetchCatalog() {
		ifViewAttached(view -> {
			JsonObject data = new JsonObject();
			data.a("token", new Gson().b(SessionManager.getInstance(view.getContext()).getUserToken(view.getContext())));
			data.a("lang", new Gson().b(App.getSettings().getLanguage().getCode()));

			api.getOfflineContent((Object) data).a(new OfflineDetailCallback(this, view));
		});
	}

	/**
	 * Runs the h.c setup calls with this context's default shared preferences, then builds a new
	 * c_2 on the controller's MapView and gives it the points, 11, 14 and an adapter bound to this
	 * presenter. A second call replaces downloader, so cancelDownloads reaches only the newest
	 * one.
	 */
	public void startMediaDownload(ArrayList<j_2> listPoints) {
		ifViewAttached(view -> {
			h.c.b.a_2.a().a("pl.sampleapp.app");
			h.c.b.a_2.a().a(view.getContext(), PreferenceManager.getDefaultSharedPreferences(view.getContext()));
			h.c.f.b_2.a(listPoints);
			downloader = new c_2(view.getMapView());
			downloader.a(view.getContext(), listPoints, 11, 14, new MapLocationAdapter(this, view));
		});
	}

	/**
	 * Starts one download per item by media type: PICTURE goes to an OfflinePictureTarget, MP3 to
	 * the Movies task and MP4 to Mp4DownloadTask, and other types start nothing. It never raises
	 * totalCount, so callers count the items first, as processOfflineFolder, processOfflineData
	 * and loadCalendarMedia do.
	 */
	void loadNewsMedia(List<DetailItem> mediaItems) {
		ifViewAttached(view -> {
			for (DetailItem item : mediaItems) {
				if (item.getMediaType() == DetailItem.MediaType.PICTURE) {
					OfflinePictureTarget fileDownloadTarget = new OfflinePictureTarget(this, view);
					pendingTargets.add(fileDownloadTarget);
					e_2.b(view.getContext()).c().a(item.getUrl()).a(fileDownloadTarget);
				}
				if (item.getMediaType() == DetailItem.MediaType.MP3)
					downloadMovie(item.getUrl());
				if (item.getMediaType() == DetailItem.MediaType.MP4)
					downloadMp4(item.getUrl());

			}
		});
	}

	public void fetchCalendar() {
		ifViewAttached(view -> {
			JsonObject data = new JsonObject();
			data.a("token", new Gson().b(SessionManager.getInstance(view.getContext()).getUserToken(view.getContext())));
			data.a("lang", new Gson().b(App.getSettings().getLanguage().getCode()));
			api.getCalendarEvents(data).a(new CalendarDetailsCallback(this, view));
		});
	}

	/**
	 * Closes realm first, then passes every listed target to e_2.b(context).a, cancels each listed
	 * task with interruption allowed, and stops the map downloader if one exists. The lists are
	 * not cleared, and a cancelled AsyncTask skips onPostExecute, so its entry stays.
	 */
	public void cancelDownloads() {
		ifViewAttached(view -> {
			realm.close();
			for (f_2 o : pendingTargets) {
				e_2.b(view.getContext()).a(o);
			}

			for (AsyncTask task : pendingTasks) {
				task.cancel(true);
			}
			if (downloader != null) downloader.a();
		});
	}

	/**
	 * Raises totalCount by one per category, then for each item by its media count plus one for a
	 * non-empty audioguide URL, refreshing the view after each step. For example, 2 categories and
	 * one item with 3 media and an audioguide add 6.
	 */
	void processOfflineFolder(OfflineContent offlineContent) {
		ifViewAttached(view -> {
			totalCount = totalCount + offlineContent.getCategories().size();
			view.setProgress(doneCount, totalCount);
			for (OfflineItem item : offlineContent.getItems()) {
				totalCount = totalCount + item.getMedia().size();
				view.setProgress(doneCount, totalCount);

				loadNewsMedia(item.getMedia());
				if (item.getAudioguideUrl() != null && !item.getAudioguideUrl().isEmpty()) {
					totalCount = totalCount + 1;
					view.setProgress(doneCount, totalCount);
					downloadMovie(item.getAudioguideUrl());
				}
			}

			// Category images are requested only after every item's media has been started, each
			// through its own OfflineFileTarget.
			for (OfflineCategory category : offlineContent.getCategories()) {
				OfflineFileTarget catTarget = new OfflineFileTarget(this, view);
				pendingTargets.add(catTarget);
				e_2.b(view.getContext()).c().a(category.getImage()).a(catTarget);
			}

		});
	}

	/**
	 * Listed before execute, so cancelDownloads can reach the task from the moment it starts.
	 */
	private void downloadMp4(String movieUrl) {
		ifViewAttached(view -> {
			AsyncTask<Void, Void, Void> loadMovie = new Mp4DownloadTask(this, movieUrl, view);
			pendingTasks.add(loadMovie);
			loadMovie.execute();
		});
	}

	/**
	 * Raises the total by each event's media count before handing that media to loadNewsMedia;
	 * events are walked as DetailsItem.
	 */
	void loadCalendarMedia(List<CalendarEvent> events) {
		ifViewAttached(view -> {
			for (DetailsItem detailsItem : events) {
				totalCount = totalCount + detailsItem.getMedia().size();
				view.setProgress(doneCount, totalCount);
				loadNewsMedia(detailsItem.getMedia());
			}
		});
	}

	/**
	 * Counts like processOfflineFolder, but a route can add two audio files, its audioguide and
	 * its out-of-route sound, each checked only for null. Here each download starts before
	 * totalCount is raised, and category images use OfflineFileSuccessTarget.
	 */
	void processOfflineData(RouteContent offlineContent) {
		ifViewAttached(view -> {
			totalCount = totalCount + offlineContent.getCategories().size();
			view.setProgress(doneCount, totalCount);
			for (Route item : offlineContent.getItems()) {
				totalCount = totalCount + item.getMedia().size();
				view.setProgress(doneCount, totalCount);

				view.setProgress(doneCount, totalCount);
				loadNewsMedia(item.getMedia());
				if (item.getAudioguide() != null) {
					downloadMovie(item.getAudioguide());
					totalCount = totalCount + 1;
					view.setProgress(doneCount, totalCount);
				}

				if (item.getOutOfRouteSound() != null) {
					downloadMovie(item.getOutOfRouteSound());
					totalCount = totalCount + 1;
					view.setProgress(doneCount, totalCount);
				}
			}

			for (OfflineCategory category : offlineContent.getCategories()) {
				OfflineFileSuccessTarget catTarget = new OfflineFileSuccessTarget(this, view);
				pendingTargets.add(catTarget);
				e_2.b(view.getContext()).c().a(category.getImage()).a(catTarget);
			}

		});

	}

	/**
	 * Shared by MP3 media, folder audioguides and route sounds, so all of them land in the Movies
	 * folder.
	 */
	private void downloadMovie(String movieUrl) {
		ifViewAttached(view -> {
			AsyncTask<Void, Void, Void> loadMovie = new MoviesDownloadTask(this, movieUrl, view);
			pendingTasks.add(loadMovie);
			loadMovie.execute();
		});
	}
}
