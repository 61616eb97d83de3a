/*
 * Loads one local's details and feeds them to the view. fetchData posts a JSON body built from the
 * device id, the item id and the current app language. LocalDetailsCallback stores the result in
 * item and calls refresh, which copies each field onto the view. Both methods do nothing while no
 * view is attached.
 */
package pl.belrador.app.controllers.locals.details;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.google.android.gms.maps.model.LatLng;

import app.api2.ApiService;

import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.base.base_details.BaseDetailsPresenter;
import pl.belrador.app.controllers.details.PlaceDetails;
import pl.belrador.app.utils.UserSessionStore;

public class LocalDetailsPresenter extends BaseDetailsPresenter<LocalDetailsView, PlaceDetails> {

    public LocalDetailsPresenter(ApiService dataSource, Integer itemId) {
        super(dataSource, itemId);
    }

    @Override
    public void refresh() {

        // item is used without a check, so it must already be set, as the callback does before
        // calling refresh.
        ifViewAttached(view -> {
            view.setDescription(item.getDescription());
            view.setTitle(item.getTitle());
            view.setMedia(item.getMedia());

            // The contact text, not the description, goes through showDescription, which renders
            // it into the linkified contact view.
            view.showDescription(item.getContact());
            view.loadLogo(item.getLogo());

            // With no location, showLocalization is not called, so the map button is never made
            // visible by this code.
            if(item.getLocation() != null) {

                LatLng coordinates = new LatLng(
                        item.getLocation().getLat(),
                        item.getLocation().getLng()
                );
                view.showLocalization(item.getTitle(), coordinates);
            }
        });
    }

    @Override
    public void fetchData() {

        ifViewAttached(view -> {
            JsonObject jsonObject = new JsonObject();

            jsonObject.add("uuid",
                    new Gson().toJsonTree(
                            (UserSessionStore.getInstance(view.getContext())
                                    .getAndroidId())));
            // id_local carries the itemId given to the constructor, which selects the local the
            // server returns.
            jsonObject.add("id_local", new Gson().toJsonTree(itemId));
            jsonObject.add("lang",
                    new Gson().toJsonTree(ThisApplication.getSettings().getCurrentAppLang().getValue()));

            dataSource.fetchLocalDetails(jsonObject).enqueue(new LocalDetailsCallback(this, view));
        });
    }
}
