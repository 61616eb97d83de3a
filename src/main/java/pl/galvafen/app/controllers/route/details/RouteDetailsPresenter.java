/*
 * Drives the route details screen. fetchData sends the user token, route id and language code, and
 * RouteDetailsCallback either fills route and calls showRoute or falls back to loadOfflineRoute.
 * Both paths end in showRoute reading the shared route field, so route must be set before
 * showRoute runs. Every view action goes through ifViewAttached, so nothing happens while no view
 * is attached.
 */
package pl.galvafen.app.controllers.route.details;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.api.ApiService;
import app.common.core.language.LanguageManager;
import app.storage.FileStorage;

import c.d.b.Gson;
import c.d.b.JsonObject;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.realm.Realm;

import pl.galvafen.app.controllers.geo.ItemDetails;
import pl.galvafen.app.controllers.offline.model.route.RouteContent;
import pl.galvafen.app.utils.SessionManager;

/**
 * Presenter for the route details screen.
 */
public class RouteDetailsPresenter extends MvpBasePresenter<RouteDetailsView> {

  /**
   * Package-private so RouteDetailsCallback can write it directly.
   */
  ItemDetails route;

  private Location location;
  private ApiService apiProvider;
  private Integer routeId;

  public RouteDetailsPresenter(Integer routeId, ApiService apiProvider) {
    this.routeId = routeId;
    this.apiProvider = apiProvider;
  }

  /**
   * Reads a RouteContent through Realm and, when one exists, wraps it in an ItemDetails for
   * routeId and shows it. With no stored content the screen only stops loading.
   */
  final void loadOfflineRoute() {
    ifViewAttached(v -> {
      Realm realm = Realm.l();
      realm.a();
      RouteContent content = realm.b(RouteContent.class).b();
      if (content != null) {
        content = realm.a(content);
        route = new ItemDetails(content, routeId);
        showRoute();
      }
      realm.d();
      realm.close();
      v.hideLoading();
    });
  }

  public void fetchData() {
    JsonObject data = new JsonObject();
    ifViewAttached(v -> {
      // The JSON object is filled inside the lambda, so with no view attached no request is sent.
      data.a("token", new Gson().b(SessionManager.getInstance(v.getContext()).getUserToken(v.getContext())));
      data.a("id", new Gson().b(routeId));
      data.a("lang", new Gson().b(LanguageManager.getInstance().getLanguage().getCode()));
      apiProvider.getRoute(data).enqueue(new RouteDetailsCallback(this, v));
    });
  }

  public void showRoute() {
    ifViewAttached(v -> {

      // The audio guide is handled only for a non-empty audioguide string, while the details are
      // shown either way.
      if (!route.getAudioguide().isEmpty() ) {
        ConnectivityManager cm =
            (ConnectivityManager) v.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        // When connected, the audioguide string is passed as is. Otherwise only the part after the
        // last '/' is kept, so a/b/tour.mp3 gives tour.mp3, which is looked up in the Movies
        // folder of FileStorage. With no '/', lastIndexOf gives -1 and the whole string is used.
        if (isConnected) {
          v.showAudioGuide(route.getAudioguide());
        } else {
          // Offline: play the locally stored copy of the audio guide
          v.showAudioGuide(
              FileStorage.peekInstance()
                  .getFile(
                      route.getAudioguide()
                          .substring(route.getAudioguide().lastIndexOf('/') + 1),
                      FileStorage.MediaFolder.Movies)
                  .getAbsolutePath());
        }
      }

      v.showRouteDetails(route);
    });
  }

  public ItemDetails getRoute() {
    return route;
  }

  public void setRoute(ItemDetails route) {
    this.route = route;
  }

  public void setLocation(Location location){
    this.location = location;
  }

}
