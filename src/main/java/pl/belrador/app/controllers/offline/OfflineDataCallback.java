/*
 * Handles the offline routes reply. It replaces the stored catalog in Realm, starts the catalog's
 * own downloads through downloadRecords, then walks every route point. For each point it counts
 * and queues the audio and image files and collects the coordinates. After the collected images go
 * to downloadMedia, it asks for storage and coarse-location permission and, on success, caches map
 * tiles around all collected points. A transport failure or a rejected status shows only the error
 * toast.
 */
package pl.belrador.app.controllers.offline;

import com.tbruyelle.rxpermissions.RxPermissions;

import org.osmdroid.util.GeoPoint;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.activities.main.MainActivity;
import pl.belrador.app.controllers.news.details.model.NewsDetailItem;
import pl.belrador.app.controllers.offline.model2.OfflineCatalog;
import pl.belrador.app.controllers.offline.model2.OfflineItem;
import pl.belrador.app.controllers.tour.model.RoutePoint;
import pl.belrador.app.utils.UserSessionStore;

class OfflineDataCallback implements Callback<OfflineCatalog> {

    final OfflinePresenter presenter;
    final OfflineView view;

    OfflineDataCallback(OfflinePresenter presenter, OfflineView view) {

        this.presenter = presenter;
        this.view = view;

    }

    @Override
    public void onFailure(Call<OfflineCatalog> call, Throwable t) {
        view.makeToast(view.getContext().getString(R.string.api_teapot_response));
    }

    @Override
    public void onResponse(Call<OfflineCatalog> call, Response<OfflineCatalog> response) {
        OfflineCatalog x = response.body();
        // Both checks must pass; because && short-circuits, handleHttpStatus is consulted only
        // when the code is already 200.
        if (response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), view.getContext())) {
            this.presenter.realm.beginTransaction();
            // Deleting every stored catalog inside the same transaction, before the copy, leaves
            // only the new catalog in Realm after the commit.
            this.presenter.realm.where(OfflineCatalog.class).findAll().deleteAllFromRealm();
            this.presenter.realm.copyToRealm(x);
            this.presenter.realm.commitTransaction();
            this.presenter.downloadRecords(x);

            ArrayList<GeoPoint> points = new ArrayList<>();
            final List<NewsDetailItem> mediaItems = new ArrayList<>();
            for (OfflineItem item : x.getItems()) {
                for (RoutePoint point : item.getPoints()) {
                    GeoPoint p = new GeoPoint(point.getLocation().getLat().doubleValue(), point.getLocation().getLng().doubleValue());
                    if (point.getAudioguide() != null) {
                        Double total = presenter.totalCount;
                        // The total grows before the task is queued, so the task's later success
                        // or failure update applies to a file that was already counted.
                        presenter.totalCount++;
                        view.updateProgress(presenter.completedCount, presenter.totalCount);
                        presenter.downloadImageFile(point.getAudioguide());
                    }
                    if (point.getImgUrl() != null && !point.getImgUrl().isEmpty()) {
                        Double total = presenter.totalCount;
                        presenter.totalCount++;
                        view.updateProgress(presenter.completedCount, presenter.totalCount);
                        // Images are only counted and collected here; they start in one batch
                        // through downloadMedia below, which does not add to the total itself.
                        mediaItems.add(new NewsDetailItem(point.getImgUrl()));
                    }
                    points.add(p);
                }
            }
            presenter.downloadMedia(mediaItems);
            // The view's context must be a MainActivity here, or the cast throws
            // ClassCastException.
            RxPermissions rxPermissions = new RxPermissions(((MainActivity) view.getContext()));
            rxPermissions.
                    request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION").
                    subscribe((Boolean value) -> {
                        // Tiles are cached only when the permission request emits true; an error
                        // emission reaches the empty handler and does nothing.
                        if (value)
                            presenter.downloadMapTiles(points);
                    }, (Throwable error) -> {

                    });
        } else {
            view.makeToast(view.getContext().getString(R.string.api_teapot_response));
        }
    }
}
