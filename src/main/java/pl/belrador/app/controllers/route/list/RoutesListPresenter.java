/*
 * Supplies the routes list: a network fetch whose reply RoutesResponseCallback stores, or, on
 * failure, the first offline Realm catalog. The rows are the response's categories followed by its
 * routes. The list items field and response.getItems() refer to the same list on both paths, so
 * getListSize and bindItem agree. A stored location adds a distance to each route row that has a
 * start point.
 */
package pl.belrador.app.controllers.route.list;

import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.base.base_list.BaseListPresenter;
import pl.belrador.app.controllers.nested.list.model.ItemSummary;
import pl.belrador.app.controllers.offline.model2.OfflineCatalog;
import pl.belrador.app.controllers.route.list.recyclerview.RouteView;
import pl.belrador.app.controllers.tour.model.RouteContent;
import pl.belrador.app.controllers.tour.model.RouteItem;
import pl.belrador.app.utils.UserSessionStore;

import app.api2.ApiService;

public class RoutesListPresenter extends BaseListPresenter<RoutesListView, RouteItem, RouteView> {

    private Location location;
    private Integer routeId;
    /**
     * Package-private so that RoutesResponseCallback can set it. getListSize and bindItem need it
     * to be non-null.
     */
    RouteContent response;

    public RoutesListPresenter(List<RouteItem> list, ApiService dataSource, Integer routeId) {
        super(list, dataSource);
        this.routeId = routeId;
    }


    final void loadOfflineRoutes() {
        ifViewAttached(view -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            OfflineCatalog readOnlyProject = realm.where(OfflineCatalog.class).findFirst();

            if (readOnlyProject != null) {

                // copyFromRealm gives a detached copy that can still be read after realm.close
                // below.
                OfflineCatalog project = realm.copyFromRealm(readOnlyProject);

                response = new RouteContent(project, routeId);
                // Null lists are replaced with empty ones, so getListSize and bindItem can call
                // size() and get() without null checks.
                if (response.getCategories() == null) {
                    response.setCategories(new ArrayList<>());
                }
                if (response.getItems() == null) {
                    response.setItems(new ArrayList<>());
                }

                items = response.getItems();

                setupView();
            } else {
                // Without an offline catalog the screen falls back to the placeholder and an error
                // toast.
                view.hideLoading();
                view.showPlaceholder();
                view.makeToast(view.getContext().getString(R.string.api_teapot_response));
            }
            realm.commitTransaction();
            realm.close();

            // Runs on both branches, so the refresh indicator and spinner always stop.
            view.disableSwipeRefresh();
            view.hideLoading();
        });
    }

    public Location getLocation() {
        return location;
    }

    public RouteContent getResponse() {
        return response;
    }

    public void fetchRoutes() {
        ifViewAttached(view -> {
            // Clearing the list first means the old rows are gone while the request is in flight.
            items.clear();
            view.disableSwipeRefresh();
            JsonObject params = new JsonObject();
            params.add("id", new Gson().toJsonTree(routeId));
            params.add("token", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getUserToken(view.getContext())));
            params.add("lang", new Gson().toJsonTree(ThisApplication.getSettings().getCurrentAppLang().getValue()));

            // The reply and any failure are handled by RoutesResponseCallback; a failure falls
            // back to loadOfflineRoutes.
            dataSource.fetchRouteList(params).enqueue(new RoutesResponseCallback(this, view));
        });
    }

    @Override
    public int getListSize() {
        // For example, 2 categories and 3 routes give 5 rows.
        return response.getCategories().size() + response.getItems().size();
    }

    @Override
    public void bindItem(int position, RouteView itemView) {

        // Categories come first, followed by the routes
        if (position < (getResponse().getCategories().size())) {
            // The second argument of setRouteAction marks the row type: 0 for a category, 1 for a
            // route.
            ItemSummary item1 = getResponse().getCategories().get(position);
            itemView.setTitle(item1.getTitle());
            itemView.setImage(item1.getImage());
            itemView.setRouteAction(item1.getItemId(), 0);

        } else {
            // Routes are indexed past the categories. With 2 categories, position 3 maps to
            // items.get(1).
            RouteItem item = items.get(position - getResponse().getCategories().size());
            itemView.setIconsBackground(item.getColorValue());
            itemView.setTime(item.getDuration());
            itemView.setLength(item.getLength());
            itemView.setTitle(item.getTitle());
            itemView.setImage(item.getImage());

            if (location != null && item.getStartPoint() != null) {
                Location locationB = new Location("gps");
                locationB.setLongitude(item.getStartPoint().getLng());
                locationB.setLatitude(item.getStartPoint().getLat());
                // distanceTo returns metres, so dividing by 1000 gives kilometres; for example,
                // 2500 m becomes 2.5.
                float distance = locationB.distanceTo(location)/1000.0f;

                itemView.setDistance(distance);
            }

            itemView.setRouteAction(item.getId(), 1);
        }
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
