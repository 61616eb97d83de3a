/*
 * Presenter for one exhibit's details, keyed by the inherited itemId. fetchData requests the
 * details online; DetailsCallback either stores the result in item or calls loadOffline, which
 * looks the id up in the stored offline guide. refresh pushes item to the view and, when planner
 * support is enabled and the item has a location, checks the Realm PlaceEntity table to set the
 * planner button, which togglePlanner then uses to add or remove the entry.
 */
package pl.belrador.app.controllers.nested.details;

import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.google.android.gms.maps.model.LatLng;

import retrofit2.Call;

import app.api2.ApiService;

import app.location.CoordinateParser;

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

public class DetailsPresenter extends BaseDetailsPresenter<ItemView, ExhibitDetails> {

    /**
     * True when the item is not stored as a PlaceEntity, so the next toggle adds it; false means
     * the next toggle removes it. Starts false until refresh finds no stored row.
     */
    private boolean inPlanner;

    public DetailsPresenter(ApiService dataSource, Integer itemId) {
        super(dataSource, itemId);
    }

    @Override
    public void refresh() {
        ifViewAttached(view -> {

            view.setDescription(item.getDescription());
            view.setTitle(item.getTitle());
            view.setMedia(item.getMedia());

            if (item.getAudioguide() != null && !item.getAudioguide().isEmpty()) {
                view.showAudio(item.getAudioguide());
            }

            if (item.getYoutubeUrl() != null && !item.getYoutubeUrl().isEmpty()) {
                view.showYoutube(item.getYoutubeUrl());
            }

            // The whole location is parsed from the value returned by getLatitude; a null result
            // skips both the map button and the planner check.
            Location loc = CoordinateParser.parseLocation(item.getLatitude());
            if (loc != null) {
                LatLng latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                view.showLocation(item.getTitle(), latLng);
            }

            if(ThisApplication.getSettings().getAppInfo().isEnabled() && loc != null)
            {

                // The transaction only wraps a read; it is committed and the instance closed
                // before leaving.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();

                RealmQuery<PlaceEntity> query = realm.where(PlaceEntity.class);
                query.equalTo("id", itemId);

                // Only ever sets true here; when a row exists the flag keeps its current value.
                if(query.findAll().isEmpty()) {
                    inPlanner = true;
                }

                view.setInPlanner(inPlanner);

                realm.commitTransaction();
                realm.close();

            }

        });

    }

    /**
     * Reachable from the planner button that setInPlanner wires up, so refresh has already set
     * inPlanner. Adds or removes the row in one transaction and flips the flag.
     */
    public void togglePlanner() {

        ifViewAttached(view -> {

            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            if(inPlanner)
            {

                    PlaceEntity placeEntity = new PlaceEntity();
                    // The image comes from the first media entry and is left unset when there is
                    // none.
                    if(item.getMedia().size() > 0)
                        placeEntity.setImage(item.getMedia().get(0).getUrl());
                    placeEntity.setId(itemId);
                    placeEntity.setName(item.getTitle());
                    placeEntity.setType(1);
                    placeEntity.setLocation(item.getLatitude());

                    realm.copyToRealm(placeEntity);

                    view.makeToast(view.getContext().getString(R.string.add_planner_text));

                    inPlanner = false;

            }
            else {

                RealmQuery<PlaceEntity> query = realm.where(PlaceEntity.class);
                query.equalTo("id", itemId);
                // Removes one matching row; the flag then becomes true so the next click adds it
                // back.
                query.findAll().deleteFirstFromRealm();

                view.makeToast(view.getContext().getString(R.string.remove_planner_text));

                inPlanner = true;

            }

            view.setInPlanner(inPlanner);

            realm.commitTransaction();
            realm.close();

        });

    }

    @Override
    public void fetchData() {
        ifViewAttached(view -> {

            JsonObject jsonParams = new JsonObject();
            jsonParams.add("uuid", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getAndroidId()));
            jsonParams.add("id", new Gson().toJsonTree(itemId));
            jsonParams.add("lang", new Gson().toJsonTree(ThisApplication.getSettings().getCurrentAppLang().getValue()));

            Call<ExhibitDetails> detailsCall = dataSource.fetchExhibitDetails(jsonParams);

            // Handled by DetailsCallback, which falls back to loadOffline on network failure.
            detailsCall.enqueue(new DetailsCallback(this, view));

        });
    }

    /**
     * Searches the first stored GuideContent for an item whose id equals itemId; on a match it
     * builds item from it and refreshes, otherwise nothing is shown.
     */
    final void loadOffline() {
        ifViewAttached(view -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            GuideContent content = realm.where(GuideContent.class).findFirst();
            if (content != null)
                for (GuideItem guideItem : realm.copyFromRealm(content).getItems())
                    if (guideItem.getId().equals(itemId)) {
                        item = new ExhibitDetails(guideItem, itemId);
                        // Commits and closes before refresh, which can open a Realm on the same
                        // thread and begin its own transaction; Realm does not allow nested
                        // transactions.
                        realm.commitTransaction();
                        realm.close();
                        refresh();
                        return;
                    }

            realm.commitTransaction();
            realm.close();
        });
    }

}
