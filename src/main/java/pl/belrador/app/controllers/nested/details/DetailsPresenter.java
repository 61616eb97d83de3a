package pl.belrador.app.controllers.nested.details;

import android.location.Location;

import c.d.b.Gson;
import c.d.b.JsonObject;

import com.google.android.gms.maps.model.LatLng;

import j.Call;

import app.api2.ApiService;

import lib.core.base.location.LocationConverter;

import io.realm.RealmQuery;
import io.realm.Realm;

import pl.belrador.app.R;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.base.base_details.BaseDetailsPresenter;
import pl.belrador.app.controllers.map.model.PlaceEntity;
import pl.belrador.app.controllers.news.details.model.NewsDetailItem;
import pl.belrador.app.controllers.nested.details.exhibit.ExhibitDetails;
import pl.belrador.app.controllers.offline.model.GuideContent;
import pl.belrador.app.controllers.offline.model.GuideItem;
import pl.belrador.app.utils.UserSessionStore;

/**
 * Presenter for item details. inPlanner is true while the item is not saved in the planner,
 * meaning "can be added".
 */
public class DetailsPresenter extends BaseDetailsPresenter<ItemView, ExhibitDetails> {

    private boolean inPlanner;

    public DetailsPresenter(ApiService dataSource, Integer itemId) {
        super(dataSource, itemId);
    }

    @Override
    public void refresh() {
        ifViewAttached(view -> {

            view.setDescription(((ExhibitDetails)item).getDescription());
            view.setTitle(item.getTitle());
            view.setMedia(item.getMedia());

            if (item.getAudioguide() != null && !item.getAudioguide().isEmpty()) {
                view.showAudio(item.getAudioguide());
            }

            if (item.getYoutubeUrl() != null && !item.getYoutubeUrl().isEmpty()) {
                view.showYoutube(item.getYoutubeUrl());
            }

            // The location is read from getLatitude, and the planner and map controls appear only
            // when it converts.
            Location loc = LocationConverter.toLocation(item.getLatitude());
            if (loc != null) {
                LatLng latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                view.showLocation(item.getTitle(), latLng);
            }

            if(ThisApplication.getSettings().getPreferences().isEnabled() && loc != null)
            {

                Realm realm = Realm.l();
                realm.a();

                RealmQuery<PlaceEntity> query = realm.b(PlaceEntity.class);
                query.a("id", itemId);

                // No stored row means the item can be added; once true, it is never reset to false
                // here.
                if(query.a().isEmpty()) {
                    inPlanner = true;
                }

                view.setInPlanner(inPlanner);

                realm.d();
                realm.close();

            }

        });

    }

    /**
     * Saves or deletes the planner row inside a single Realm transaction, then flips the flag and
     * updates the icon.
     */
    public void togglePlanner() {

        ifViewAttached(view -> {

            Realm realm = Realm.l();
            realm.a();

            if(inPlanner)
            {

                    PlaceEntity placeEntity = new PlaceEntity();
                    // The first media entry is cast to NewsDetailItem to get the image URL.
                    if(((ExhibitDetails) item).getMedia().size() > 0)
                        placeEntity.setImage(((NewsDetailItem) ((ExhibitDetails) item).getMedia().get(0)).getUrl());
                    placeEntity.setId(itemId);
                    placeEntity.setName(item.getTitle());
                    placeEntity.setType(1);
                    placeEntity.setLocation(((ExhibitDetails) item).getLatitude());

                    realm.b(placeEntity);

                    view.makeToast(view.getContext().getString(R.string.add_planner_text));

                    inPlanner = false;

            }
            else {

                RealmQuery<PlaceEntity> query = realm.b(PlaceEntity.class);
                query.a("id", itemId);
                // Deletes every row with this id.
                query.a().q();

                view.makeToast(view.getContext().getString(R.string.remove_planner_text));

                inPlanner = true;

            }

            view.setInPlanner(inPlanner);

            realm.d();
            realm.close();

        });

    }

    @Override
    public void fetchData() {
        ifViewAttached(view -> {

            JsonObject jsonParams = new JsonObject();
            jsonParams.a("uuid", new Gson().b(UserSessionStore.getInstance(view.getContext()).getAndroidId()));
            jsonParams.a("id", new Gson().b(itemId));
            jsonParams.a("lang", new Gson().b(ThisApplication.getSettings().getLanguageStore().getLanguage()));

            Call<ExhibitDetails> detailsCall = dataSource.fetchExhibitDetails(jsonParams);

            detailsCall.a(new DetailsCallback(this, view));

        });
    }

    /**
     * Searches the cached guide for this item; when it is not found, the view is left as it is.
     */
    final void loadOffline() {
        ifViewAttached(view -> {
            Realm realm = Realm.l();
            realm.a();
            GuideContent content = realm.b(GuideContent.class).b();
            if (content != null)
                for (GuideItem guideItem : realm.a(content).getItems())
                    if (guideItem.getId().equals(itemId)) {
                        item = new ExhibitDetails(guideItem, itemId);
                        // The transaction is ended before refresh, because refresh opens its own
                        // Realm.
                        realm.d();
                        realm.close();
                        refresh();
                        return;
                    }

            realm.d();
            realm.close();
        });
    }

}
