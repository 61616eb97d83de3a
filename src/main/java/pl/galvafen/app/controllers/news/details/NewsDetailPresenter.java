/*
 * Loads one news item and pushes it to the detail view. fetchData builds a JSON query from the
 * session's Android id, the item id and the current language code, and then enqueues it. The
 * callback stores the reply in the inherited item field and then calls restoreState, which reads
 * that field, so item must be set before restoreState runs. restoreState sends the description,
 * the title and a combined media list, and sends the location as well when the coordinate string
 * parses.
 */
package pl.galvafen.app.controllers.news.details;

import android.location.Location;

import app.api.ApiService;
import app.location.CoordinateParser;
import app.common.core.settings.AppSettings;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import pl.galvafen.app.controllers.base.base_details.DetailsPresenter;
import pl.galvafen.app.controllers.news.details.model.DetailItem;
import pl.galvafen.app.controllers.news.details.model.NewsDetailModel;
import pl.galvafen.app.utils.SessionManager;

public class NewsDetailPresenter extends DetailsPresenter<NewsDetailView, NewsDetailModel> {

     public NewsDetailPresenter(ApiService interactor, Integer detailsId) {
         super(interactor, detailsId);
     }

    @Override
    public void restoreState() {

         ifViewAttached(view-> {

             view.showDescription(item.getDescription());
             view.setTitle(item.getTitle());

             List<DetailItem> detailImageItems = new ArrayList<>();

             // The main image goes first as a media entry with an empty description. For example,
             // an image plus two media entries gives a list of three, with the image at index 0.
             if(item.getImage() != null) {
                 DetailItem detailImageItem = new DetailItem();
                 detailImageItem.setDescription("");
                 detailImageItem.setUrl(item.getImage());
                 detailImageItems.add(detailImageItem);
             }

             if(item.getMedia() != null) {
                 detailImageItems.addAll(item.getMedia());
             }

             view.showMedia(detailImageItems);

             // Only the latitude field is parsed. A null result means showLocation is not called
             // for this item.
             Location location = CoordinateParser.parseLocation(item.getLatitude());

             if(location != null) {
                 LatLng localizationLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                 view.showLocation(item.getTitle(), localizationLatLng);
             }
         });
    }

    @Override
    public void fetchData() {

        // With no view attached, no request is built or sent.
        ifViewAttached(view-> {

            JsonObject query = new JsonObject();

            query.a("uuid", new Gson().b(SessionManager.getInstance(view.getContext()).getAndroidId()));
            query.a("id", new Gson().b(detailsId));
            query.a("lang", new Gson().b(AppSettings.getInstance().getLanguage().getCode()));

            // The callback receives this presenter so it can store the reply on it and trigger the
            // redraw.
            interactor.getNewsDetails(query).enqueue(new NewsDetailCallback(NewsDetailPresenter.this, view));
        });
    }
}
