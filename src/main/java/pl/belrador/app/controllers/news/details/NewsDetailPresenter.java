/*
 * Loads one news item by id and pushes it to the detail view. fetchData posts the device id, the
 * item id and the current app language. NewsDetailCallback stores the reply in item and calls
 * refresh. refresh sets the title and description, builds the media list with the main image
 * first, and shows the location button when coordinates can be parsed. Both methods do nothing
 * while no view is attached.
 */
package pl.belrador.app.controllers.news.details;

import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.google.android.gms.maps.model.LatLng;

import app.location.CoordinateParser;

import java.util.ArrayList;
import java.util.List;

import app.api2.ApiService;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.base.base_details.BaseDetailsPresenter;
import pl.belrador.app.controllers.news.details.model.NewsDetailItem;
import pl.belrador.app.controllers.news.details.model.NewsDetailModel;
import pl.belrador.app.utils.UserSessionStore;

public class NewsDetailPresenter extends BaseDetailsPresenter<NewsDetailView, NewsDetailModel> {


    public NewsDetailPresenter(ApiService apiService, Integer id) {
        super(apiService, id);

    }

    @Override
    public void refresh() {
        // item is read without a null check, so this must only run after a reply has set it.
        ifViewAttached(v -> {
            v.setDescription(item.getDescription());
            v.setTitle(item.getTitle());

            List<NewsDetailItem> arrayList = new ArrayList<>();
            // The main image becomes the first media entry, with an empty description, ahead of
            // the extra media; for example, one image and two media entries give a list of three.
            if (item.getImage() != null) {
                NewsDetailItem image = new NewsDetailItem();
                image.setDescription("");
                image.setUrl(item.getImage());
                arrayList.add(image);
            }

            if (item.getMedia() != null) {
                arrayList.addAll(item.getMedia());
            }
            v.setMedia(arrayList);

            // The whole position is parsed from the latitude field; when parseLocation returns
            // null, no location button appears.
            Location realLocation = CoordinateParser.parseLocation(item.getLatitude());
            if (realLocation != null) {
                LatLng latLng = new LatLng(realLocation.getLatitude(), realLocation.getLongitude());
                v.showLocation(item.getTitle(), latLng);
            }
        });
    }

    @Override
    public void fetchData() {
        ifViewAttached(view -> {
            JsonObject json = new JsonObject();
            // Request body: the device id from UserSessionStore, the item id and the current
            // language value, each converted to a JSON tree by Gson.
            json.add("uuid", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getAndroidId()));
            json.add("id", new Gson().toJsonTree(itemId));
            json.add("lang", new Gson().toJsonTree(ThisApplication.getSettings().getCurrentAppLang().getValue()));
            // The callback receives this presenter and the view that was attached when the request
            // was sent.
            dataSource.fetchNewsDetails(json).enqueue(new NewsDetailCallback(this, view));
        });
    }


}
