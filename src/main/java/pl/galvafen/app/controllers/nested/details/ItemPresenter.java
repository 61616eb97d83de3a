/*
 * Presenter for the item details screen. fetchData requests the item, ItemDetailsCallback stores
 * it in item and calls restoreState, and on a transport failure loadOfflineItem looks the item up
 * in Realm offline content instead. restoreState pushes the item to the view; when the planner is
 * enabled and the item has a location, it checks Realm for a PlaceRealm with this id to pick the
 * planner icon. toggleFavorite writes or removes that row and flips the flag. Each Realm block
 * opens with Realm.l() and ends with d() and close().
 */
package pl.galvafen.app.controllers.nested.details;

import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.google.android.gms.maps.model.LatLng;

import app.api.ApiService;
import app.startup.App;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;

import pl.galvafen.app.controllers.base.base_details.DetailsPresenter;
import pl.galvafen.app.controllers.markers.PlaceRealm;
import pl.galvafen.app.controllers.news.details.model.DetailItem;
import pl.galvafen.app.controllers.nested.details.model.DetailsItem;
import pl.galvafen.app.controllers.offline.model.OfflineContent;
import pl.galvafen.app.controllers.offline.model.OfflineItem;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;
import app.location.CoordinateParser;

public class ItemPresenter extends DetailsPresenter<ItemView, DetailsItem> {
    // true while the place is not yet saved in the planner
    private boolean favorite;

    public ItemPresenter(ApiService interactor, Integer exhibitId) {
        super(interactor, exhibitId);
    }

    @Override
    public void fetchData() {
        ifViewAttached(view -> {
            JsonObject json = new JsonObject();
            // The request body carries the device uuid, the item id and the language code.
            json.a("uuid", new Gson().b(SessionManager.getInstance(view.getContext()).getAndroidId()));
            json.a("id", new Gson().b(detailsId));
            json.a("lang", new Gson().b(App.getSettings().getLanguage().getCode()));
            interactor.getExhibitDetails(json).a(new ItemDetailsCallback(this, view));
        });
    }

    @Override
    public void restoreState() {
        ifViewAttached((view) -> {
            view.showDescription(item.getDescription());
            view.setTitle(item.getTitle());
            view.showMedia(item.getMedia());
            view.showShare();
            // The audio and YouTube buttons are offered only for non-null, non-empty values.
            if (item.getAudioGuide() != null && !item.getAudioGuide().isEmpty()) {
                view.showAudio(item.getAudioGuide());
            }

            if (item.getYoutubeUrl() != null && !item.getYoutubeUrl().isEmpty()) {
                view.showYoutube(item.getYoutubeUrl());
            }

            // The location is parsed from the getLatitude() string; a null result skips both the
            // map button and the planner check, so an item without coordinates gets no planner
            // button.
            Location location = CoordinateParser.parseLocation(item.getLatitude());
            if (location != null) {
                LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
                view.showLocalization(item.getTitle(), point);
            }

            if (App.getSettings().getConfig().isPlannerEnabled() && location != null) {
                Realm realm = Realm.l();
                realm.a();
                RealmQuery<PlaceRealm> realmPlaces = realm.b(PlaceRealm.class);
                realmPlaces.a("id", detailsId);
                RealmResults<PlaceRealm> places = realmPlaces.a();
                // With no stored row the flag becomes true and the add icon is shown; with a row
                // it keeps its current value, which starts as false.
                if (places.isEmpty()) {
                    favorite = true;
                }
                view.setPlannerButton(favorite);
                realm.d();
                realm.close();
            }
        });

    }

    public void toggleFavorite() {
        ifViewAttached((view) -> {
            Realm realm = Realm.l();
            realm.a();
            // No stored row yet: build one from the item with type 1 and the raw location string,
            // using the first media entry's URL as the image when there is any media. That entry
            // is cast to DetailItem, so media must hold that type. The flag flips after each
            // branch so the icon matches what the next tap will do.
            if (favorite) {
                PlaceRealm place = new PlaceRealm();
                if (item.getMedia().size() > 0) {
                    place.setImageUrl(((DetailItem) item.getMedia().get(0)).getUrl());
                }
                place.setId(detailsId);
                place.setName(item.getTitle());
                place.setType(1);
                place.setLocation(item.getLatitude());
                realm.b(place);
                ((ItemView) view).makeToast(((ItemView) view).getContext().getString(R.string.abc_searchview_description_clear));
                favorite = false;
            } else {
                // A row is already stored: the rows matching this id are queried and passed to
                // q(), and the flag returns to true.
                RealmQuery<PlaceRealm> realmPlaces = realm.b(PlaceRealm.class);
                realmPlaces.a("id", detailsId);
                RealmResults<PlaceRealm> places = realmPlaces.a();
                places.q();
                ((ItemView) view).makeToast(((ItemView) view).getContext().getString(R.string.quizTitle));
                favorite = true;
            }
            ((ItemView) view).setPlannerButton(favorite);
            realm.d();
            realm.close();
        });
    }

    final void loadOfflineItem() {
        ifViewAttached(view -> {
            Realm realm = Realm.l();
            realm.a();
            final RealmQuery<OfflineContent> realmQuery = realm.b(OfflineContent.class);
            OfflineContent content = realmQuery.b();
            if (content != null) {
                OfflineContent copy = realm.a(content);

                List<OfflineItem> results = copy.getItems();
                for (OfflineItem offline : results) {
                    // The first offline item whose id equals detailsId becomes item.
                    if (offline.getId().equals(detailsId)) {
                        item = new DetailsItem(offline, detailsId);
                        // The Realm is ended and closed before restoreState, which opens its own
                        // instance.
                        realm.d();
                        realm.close();
                        restoreState();
                        return;
                    }
                }
            }
            // With no offline content or no matching id, the screen is left unchanged and no
            // message is shown.
            realm.d();
            realm.close();
        });
    }
}
