/*
 * Loads one route's details, either by asking the API through fetchData or from the offline Realm
 * catalog through loadOfflineRoute, and hands them to the attached view. fetchData passes its
 * reply to RouteDetailsResponseCallback together with this presenter. showRoute reads the shared
 * details field, so details must be set first, either by loadOfflineRoute or by setDetails. When
 * the route has an audio guide, the view gets the remote address if the device is online and a
 * path to the locally stored file if it is not.
 */
package pl.belrador.app.controllers.route.details;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.realm.Realm;

import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.offline.model2.OfflineCatalog;
import pl.belrador.app.controllers.tour.model.ItemDetails;
import pl.belrador.app.utils.UserSessionStore;

import app.api2.ApiService;
import app.storage.FileStorage;

public class RouteDetailsPresenter extends MvpBasePresenter<RouteDetailsView> {

    private Integer routeId;
    private Location location;
    /**
     * Package-private state shared by loadOfflineRoute, showRoute and the accessors; it stays null
     * until one of them sets it.
     */
    ItemDetails details;

    private ApiService factory;

    public RouteDetailsPresenter(Integer routeId, ApiService factory) {
        this.routeId = routeId;
        this.factory = factory;
    }


     /**
      * Reads the first OfflineCatalog and copies it out of Realm, so ItemDetails can still read it
      * after realm.close. If there is no catalog, details keeps its old value and nothing is
      * shown. clearView runs in both cases.
      */
     final void loadOfflineRoute() {

        ifViewAttached(view -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            OfflineCatalog readOnlyProject = realm.where(OfflineCatalog.class).findFirst();

            if (readOnlyProject != null) {
                OfflineCatalog project = realm.copyFromRealm(readOnlyProject);
                details = new ItemDetails(project, routeId);
                showRoute();
            }
            realm.commitTransaction();
            realm.close();
           view.clearView();
        });


    }

    public void fetchData(){

       JsonObject params = new JsonObject();

        ifViewAttached(view -> {
            // The request carries three fields (token, id and lang), taken from the session store,
            // the constructor's routeId and the current app language.
            params.add("token", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getUserToken(view.getContext())));
            params.add("id", new Gson().toJsonTree(routeId));
            params.add("lang", new Gson().toJsonTree(ThisApplication.getSettings().getCurrentAppLang().getValue()));
            factory.fetchRoute(params).enqueue(new RouteDetailsResponseCallback(this, view));

        });
    }


    public void showRoute(){
        ifViewAttached(view -> {

            // Assumes details is non-null; an empty audio guide string means no player is shown at
            // all.
            if (!details.getAudioguide().isEmpty()) {
                ConnectivityManager connectivityManager = (ConnectivityManager) view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when there is no network, which counts as
                // offline here.
                boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();

                // The offline branch keeps only the text after the last '/'. For example,
                // "media/tour.mp3" gives "tour.mp3". A value with no '/' is used whole, because
                // lastIndexOf returns -1 and -1 + 1 is 0.
                if (isConnected) {
                    view.showAudioGuide(details.getAudioguide());
                } else {
                    // Offline: play the previously downloaded file of the same name
                    view.showAudioGuide(FileStorage.peekInstance().getFile(details.getAudioguide().substring(details.getAudioguide().lastIndexOf('/') + 1), FileStorage.MediaFolder.Movies).getAbsolutePath());
                }
            }
            view.showRouteDetails(details);

        });
    }

    public ItemDetails getDetails() {
        return details;
    }

    public void setDetails(ItemDetails details) {
        this.details = details;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
