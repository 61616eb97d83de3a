/*
 * Loads and presents one calendar event. fetchData posts a request whose EventCallback calls
 * showDetails, or on failure calls loadFromRealm to read a cached copy. showDetails pushes text,
 * media and an optional location to the view and enables the calendar and reminder buttons. Those
 * buttons later call addToCalendar and scheduleNotification on the stored item.
 */
package pl.galvafen.app.controllers.calendar.details;

import android.location.Location;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.google.android.gms.maps.model.LatLng;

import app.api.ApiService;
import app.location.CoordinateParser;
import app.startup.App;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import pl.galvafen.app.controllers.base.base_details.DetailsPresenter;
import pl.galvafen.app.controllers.calendar.details.event.CalendarEvent;
import pl.galvafen.app.utils.SessionManager;
import pl.galvafen.app.utils.Tools;
import pl.belrador.app.R;

public class EventPresenter extends DetailsPresenter<EventView, CalendarEvent> {

    public EventPresenter(ApiService interactor, Integer itemPosition) {
        super(interactor, itemPosition);
    }

    final void loadFromRealm() {
        // Runs only while a view is attached. The query uses the "id" key with detailsId, details
        // are shown only for a non-null result, and the realm is closed in both cases.
        ifViewAttached(view -> {
            Realm _realm = Realm.l();
            _realm.a();
            RealmQuery<CalendarEvent> query = _realm.b(CalendarEvent.class);
            query.a("id", detailsId);
            CalendarEvent item = query.b();
            if (item != null) {
                this.item = _realm.a(item);
                showDetails();
            }
            _realm.d();
            _realm.close();
        });
    }


    @Override
    public void showDetails() {
        ifViewAttached(view -> {
            view.showDescription(item.getDescription());
            view.setTitle(item.getTitle());
            view.showMedia(item.getMedia());
            // A location that CoordinateParser cannot turn into a Location yields null, and the
            // location button is then left untouched.
            Location location = CoordinateParser.parseLocation(item.getLocation());
            if (location != null) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                view.showLocation(item.getTitle(), latLng);
            }
            view.setupCalendarButton();
            view.setupNotificationButton();
        });
    }

    public void addToCalendar() {
        ifViewAttached(view -> {
            Tools.addCalendarEventDetails(view.getContext(), item);
        });
    }

    public void scheduleNotification() {
        ifViewAttached(view -> {
            // Without a loaded item nothing is scheduled and no toast is shown.
            if (item != null) {
                // The pattern matches the event date and time joined by a space, parsed in the
                // device's default time zone. For example, time 18:30 gives a reminder at 17:30,
                // and 00:30 gives 23:30 on the previous day.
                SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date remindDate = null;
                try {
                    remindDate = mDateFormat.parse(item.getDate() + " " + item.getTime());
                    remindDate.setTime(remindDate.getTime() - TimeUnit.HOURS.toMillis(1));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Tools.scheduleReminder(view.getContext(), remindDate, item.getTitle(), item.getId());
                Toast.makeText(view.getContext(), R.string.user_history_holder_order, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void fetchData() {
        JsonObject jsonObject = new JsonObject();
        // Keys are added only when a view is attached, since the device id needs the view's
        // context; without a view no request is sent.
        ifViewAttached(view -> {
            jsonObject.a("uuid", new Gson().b(SessionManager.getInstance(view.getContext()).getAndroidId()));
            jsonObject.a("id", new Gson().b(this.detailsId));
            jsonObject.a("lang", new Gson().b(App.getInstance().getLanguage().getCode()));
            interactor.getCalendarDetails(jsonObject).enqueue(new EventCallback(this, view));
        });
    }
}
