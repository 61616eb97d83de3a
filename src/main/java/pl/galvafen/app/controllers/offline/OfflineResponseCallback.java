/*
 * Handles the route list reply. It replaces the stored RouteContent, starts the counted downloads
 * through processOfflineData, and then asks for storage and coarse location permission. If both
 * are granted it starts the map download for the collected points. A failure or a rejected reply
 * shows the same string resource as a toast.
 */
package pl.galvafen.app.controllers.offline;

import android.Manifest;

import com.tbruyelle.rxpermissions.RxPermissions;

import h.c.f.j_2;

import j.Call;
import j.Callback;
import j.Response;

import java.util.ArrayList;
import java.util.List;

import pl.galvafen.app.activities.main.MainActivity;
import pl.galvafen.app.controllers.geo.RouteLocation;
import pl.galvafen.app.controllers.news.details.model.DetailItem;
import pl.galvafen.app.controllers.offline.model.route.Route;
import pl.galvafen.app.controllers.offline.model.route.RouteContent;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

class OfflineResponseCallback implements Callback<RouteContent> {
	final OfflineView view;
	final OfflinePresenter presenter;

	OfflineResponseCallback(OfflinePresenter presenter, OfflineView view) {
		this.presenter = presenter;
		this.view = view;
	}

	@Override
	public void onFailure(Call<RouteContent> call, Throwable t) {
		view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
	}

	@Override
	public void onResponse(Call<RouteContent> call, Response<RouteContent> response) {
		RouteContent data = response.a();
		// Both must hold: b() equal to 200 and handleErrorCode returning true for it; anything
		// else takes the toast branch at the end.
		if (response.b() == 200 && SessionManager.handleErrorCode(response.b(), view.getContext())) {
			presenter.realm.a();
			presenter.realm.b(RouteContent.class).a().p();
			presenter.realm.b(data);
			presenter.realm.d();

			// Called after the data is stored, so counting and downloads start from the reply just
			// received.
			presenter.processOfflineData(data);

			ArrayList<j_2> pointsList = new ArrayList<>();
			List<DetailItem> detailItems = new ArrayList<>();

			for (Route route : data.getItems()) {
				for (RouteLocation routeLocation : route.getPoints()) {
					// the first route point always ends in a NullPointerException
					routeLocation.getPosition().getCoordinates();
					throw null;
				}
			}

			presenter.loadNewsMedia(detailItems);

			// Casts the view's context, so this requires the view to live in a MainActivity.
			MainActivity activity = (MainActivity) view.getContext();
			// RxPermissions emits true only when every requested permission is granted; only then
			// does the map download start.
			new RxPermissions(activity).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION).a(granted -> {
				if (granted) {
					presenter.startMediaDownload(pointsList);
				}
			}, throwable -> {

			});
		} else view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
	}
}
