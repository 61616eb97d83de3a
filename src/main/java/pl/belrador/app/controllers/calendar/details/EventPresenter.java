/*
 * Loads one event's details, pushes them to the view, and handles the add-to-calendar and reminder
 * actions. fetchData posts the device id, the item id and the language to the calendar details
 * endpoint. EventResponseCallback then stores the body in item and calls refresh, or, on a network
 * failure, calls reloadFromDatabase, which reads a cached copy from Realm by id. addToCalendar and
 * scheduleNotification read the same item, so they depend on an earlier load. Work that touches
 * the view runs only while a view is attached.
 */
package pl.belrador.app.controllers.calendar.details;

import android.location.Location;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.google.android.gms.maps.model.LatLng;

import app.api2.ApiService;

import app.location.CoordinateParser;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import pl.belrador.app.R;
import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.base.base_details.BaseDetailsPresenter;
import pl.belrador.app.controllers.calendar.details.model.EventDetail;
import pl.belrador.app.utils.UiStyles;
import pl.belrador.app.utils.UserSessionStore;

public class EventPresenter extends BaseDetailsPresenter<EventView, EventDetail> {

    public EventPresenter(ApiService service, Integer id) {
        super(service, id);
    }

    /**
     * The method is package-private so that EventResponseCallback can call it. If no row matches
     * itemId, item is left unchanged and nothing is shown.
     */
    final void reloadFromDatabase() {
        ifViewAttached(view -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            RealmQuery<EventDetail> realmQuery = realm.where(EventDetail.class);
            realmQuery.equalTo("id", itemId);
            EventDetail newResults = realmQuery.findFirst();
            if (newResults != null) {
                // copyFromRealm detaches the object, so item stays usable after realm.close below.
                item = realm.copyFromRealm(newResults);
                refresh();
            }
            realm.commitTransaction();
            realm.close();
        });
    }

    @Override
    public void refresh() {
        ifViewAttached(view -> {
            view.setDescription(item.getDescription());
            view.setTitle(item.getTitle());
            view.setMedia(item.getMedia());
            // Coordinates are parsed from the latitude field alone. A null result means no
            // location icon is shown.
            Location location = CoordinateParser.parseLocation(item.getLatitude());
            if (location != null) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                view.showLocation(item.getTitle(), latLng);
            }
            view.showCalendar();
            view.showNotification();
        });
    }

    public void addToCalendar() {
        ifViewAttached(view -> {
            UiStyles.insertDetailsEvent(view.getContext(), item);
        });
    }

    public void scheduleNotification() {
        ifViewAttached(view -> {
            if (item != null) {
                // For example, a start of 18:30 gives a reminder at 17:30, and a start of 00:30
                // gives 23:30 on the previous day.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = null;
                try {
                    date = sdf.parse(item.getDateStart() + " " + item.getHourStart());
                    // remind one hour before the event starts
                    date.setTime(date.getTime() - (1000 * 60 * 60));

                } catch (ParseException e) {
                    // On a parse error, no notification is scheduled.
                    e.printStackTrace();
                    return;
                }
                // The event id is passed along with the title. The toast appears only after
                // scheduling succeeds.
                UiStyles.scheduleNotification(view.getContext(), date, item.getTitle(), item.getId());
                Toast.makeText(view.getContext(), R.string.you_will_be_notified, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void fetchData() {
        // The parameters are filled only when a view is attached, so no request is sent without
        // one.
        JsonObject params = new JsonObject();
        ifViewAttached(view -> {
            params.add("uuid", new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getAndroidId()));
            params.add("id", new Gson().toJsonTree(itemId));
            params.add("lang", new Gson().toJsonTree(ThisApplication.getSettings().getCurrentAppLang().getValue()));
            // The callback captures the view that was attached when the request was sent.
            dataSource.fetchCalendarDetails(params).enqueue(new EventResponseCallback(this, view));
        });
    }
}
