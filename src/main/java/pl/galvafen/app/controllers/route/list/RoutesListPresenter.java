/*
 * Holds the routes list data and binds it into RouteView rows. reloadRoutes sends route id, user
 * token and language code, and RoutesListResponseCallback installs the returned RouteListContent
 * as routeData and items. On failure it calls loadOfflineRoutes, which builds the same data from a
 * stored RouteContent. Rows are the categories of routeData followed by items.
 */
package pl.galvafen.app.controllers.route.list;

import android.location.Location;

import app.api.ApiService;
import app.common.core.language.LanguageManager;

import c.d.b.Gson;
import c.d.b.JsonObject;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import pl.galvafen.app.controllers.base.base_list.ListPresenter;
import pl.galvafen.app.controllers.geo.RouteListContent;
import pl.galvafen.app.controllers.geo.RouteListItem;
import pl.galvafen.app.controllers.nested.list.model.BaseNestedItem;
import pl.galvafen.app.controllers.offline.model.route.RouteContent;
import pl.galvafen.app.controllers.route.list.recyclerview.RouteView;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

/** Presenter for the routes list screen. */
public class RoutesListPresenter
    extends ListPresenter<RoutesListView, RouteListItem, RouteView> {

  /**
   * Package-private so RoutesListResponseCallback can assign it; it must be set before getListSize
   * or bindItem run.
   */
  RouteListContent routeData;
  /**
   * Set by RoutesListController each time a location arrives.
   */
  private Location location;
  private Integer routeId;

  public RoutesListPresenter(List<RouteListItem> list, ApiService dataSource,
                             Integer routeId) {
    super(list, dataSource);
    this.routeId = routeId;
  }

  final void loadOfflineRoutes() {
    ifViewAttached(v -> {
      Realm realm = Realm.l();
      realm.a();
      RouteContent content = realm.b(RouteContent.class).b();
      if (content != null) {
        content = realm.a(content);
        RouteListContent listContent = new RouteListContent(content, routeId);
        // Null categories or items become empty lists so they can be counted. With no stored
        // content, the placeholder and a toast are shown instead.
        if (listContent.getCategories() == null){
          listContent.setCategories(new ArrayList<>());
        }
        if(listContent.getItems() == null){
          listContent.setItems(new ArrayList<>());
        }
        items = listContent.getItems();
        routeData = listContent;
        refresh();
      } else {
        v.showProgress();
        v.showPlaceholder();
        v.makeToast(v.getContext().getString(R.string.abc_searchview_description_submit));
      }

      realm.d();
      realm.close();
      // Runs after either branch, ending the swipe refresh indicator.
      v.disableSwipeRefresh();
      v.showProgress();
    });
  }

  public Location getLocation() {
    return location;
  }

  public RouteListContent getRouteData() {
    return routeData;
  }

  public void reloadRoutes() {
    ifViewAttached(
        view -> {
          // Items are cleared before sending, so the list is empty until the callback runs.
          items.clear();
          view.disableSwipeRefresh();
          JsonObject params = new JsonObject();
          params.a("id", new Gson().b(routeId));
          params.a(
                  "token", new Gson().b(SessionManager.getInstance(view.getContext()).getUserToken(view.getContext())));
          params.a("lang", new Gson().b(LanguageManager.getInstance().getLanguage().getCode()));
          dataSource.listRoutes(params).enqueue(new RoutesListResponseCallback(this, view));
        });
  }

  @Override
  public int getListSize() {
    // For example, 2 categories and 5 items give 7 rows.
    return routeData.getCategories().size() + routeData.getItems().size();
  }

  @Override
  public void bindItem(int i, RouteView holder) {
    // Categories come first, followed by the route items
    if (i < getRouteData().getCategories().size()) {
      BaseNestedItem entry = getRouteData().getCategories().get(i);
      holder.setTitle(entry.getTitle());
      holder.setImage(entry.getImage());
      // Categories pass 0 as showRoute's second argument, while route items pass 1.
      holder.showRoute(entry.getItemId(), 0);
    } else {
      // Rows after the categories are shifted back: with 2 categories, row 2 maps to items index 0
      // and row 6 to index 4.
      RouteListItem entry = items.get(i - getRouteData().getCategories().size());
      holder.setIconsBackground(entry.getColorValue());
      holder.setTime(entry.getDuration());
      holder.setLength(entry.getLength());
      holder.setTitle(entry.getTitle());
      holder.setImage(entry.getImage());
      if (location != null && entry.getStartPoint() != null) {
        Location startPoint = new Location("gps");
        entry.getStartPoint().getItems();
        throw null;
      }
      holder.showRoute(entry.getId(), 1);
    }
  }

  public void setLocation(Location location) {
    this.location = location;
  }
}
