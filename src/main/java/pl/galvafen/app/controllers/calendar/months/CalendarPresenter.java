/*
 * Drives the month calendar screen by keeping the list of events on show and a per-day cache keyed
 * by yyyy-MM-dd start day. It fills that list from the cache, from the calendar API through
 * EventsCallback, or from local Realm storage when the request fails. Inside the presenter, calls
 * on CalendarView2 happen within ifViewAttached; bindEventItem and clearHolder instead write into
 * an EventView passed by the adapter. loadEvents records selectedDate, which filterEventsByDay
 * later uses to pick its source list, so a filter works on the range last loaded.
 */
package pl.galvafen.app.controllers.calendar.months;

import android.content.Context;

import c.d.b.Gson;
import c.d.b.JsonObject;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.api.ApiService;
import app.startup.App;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pl.galvafen.app.controllers.calendar.details.event.CalendarEvent;
import pl.galvafen.app.controllers.calendar.months.model.EventItem;
import pl.galvafen.app.controllers.calendar.months.recyclerview.EventView;
import pl.galvafen.app.utils.SessionManager;

public class CalendarPresenter extends MvpBasePresenter<CalendarView2> {

    /**
     * List the adapter renders, or null before any load; getEventCount and hasEventsOn treat null
     * as empty, and EventsCallback reads this field directly.
     */
    List<EventItem> events;
    /**
     * Maps a range's start-day string to a copy of the events received for that range; the caller
     * supplies it and it may be null.
     */
    Map<String, List<EventItem>> eventsByDate;
    /**
     * Produces the day strings used as cache keys, which are also compared with
     * EventItem.getDateStart.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Start day of the last requested range, set before the cache lookup or the request.
     */
    private String selectedDate;
    private ApiService api;

    public CalendarPresenter(Map<String, List<EventItem>> eventsByDate, ApiService api) {
        this.eventsByDate = eventsByDate;
        this.api = api;
    }

    public Map<String, List<EventItem>> getEventsByDate() {
        return eventsByDate;
    }

    /**
     * A null or empty list shows the empty state; one or more events show the list.
     */
    public void updateView() {
        ifViewAttached(view -> {
            if (events != null && events.size() > 0) {
                view.showEvents();
            } else
                view.showEmptyState();
        });
    }

    public int getEventCount() {
        if (events == null) {
            return 0;
        }
        return events.size();
    }

    /**
     * Both bounds are formatted to day strings, but only the start string is the cache key, so two
     * ranges starting on the same day share one entry. On a hit the cached list is copied, so
     * later in-place filtering leaves the cache intact. On a miss a JSON body with the device id,
     * tracker language and both day strings is sent, and EventsCallback gets the start key and
     * both millisecond bounds for caching or fallback.
     */
    public void loadEvents(long dateStart, long dateEnd) {
        ifViewAttached(view -> {
            Calendar calStart = Calendar.getInstance();
            calStart.setTimeInMillis(dateStart);
            String from = dateFormat.format(dateStart);
            String to = dateFormat.format(dateEnd);
            Calendar calEnd = Calendar.getInstance();
            calEnd.setTimeInMillis(dateEnd);
            selectedDate = from;
            if (eventsByDate != null && eventsByDate.containsKey(from)) {
                events = new ArrayList<>(eventsByDate.get(from));
                updateView();
            } else {
                JsonObject properties = new JsonObject();
                properties.a("uuid", new Gson().b(SessionManager
                        .getInstance(view.getContext())
                        .getAndroidId()));
                properties.a("lang", new Gson().b(App.getSettings().getTracker().getLanguage()));
                properties.a("date_start", new Gson().b(from));
                properties.a("date_end", new Gson().b(to));
                api.listCalendar(properties).a(new EventsCallback(this, view, from, dateStart, dateEnd));
            }
        });
    }

    /**
     * Fallback after a failed request: the millisecond bounds are divided by 1000 before being
     * passed with the timestamp field, so 86400000 becomes 86400. Each row is wrapped in an
     * EventItem while the realm is still open, and only then are realm.d and close called.
     */
    void loadEventsFromDb(Long dateStart, Long dateEnd) {
        ifViewAttached(view -> {
            Realm realm = Realm.l();
            realm.a();
            RealmQuery<CalendarEvent> query = realm.b(CalendarEvent.class);
            query.a("timestamp", dateStart / 1000L, dateEnd / 1000L);
            RealmResults<CalendarEvent> result = query.a();
            List<CalendarEvent> realmResult = new ArrayList<>(realm.a(result));
            events = new ArrayList<>();
            for (CalendarEvent event : realmResult) {
                events.add(new EventItem(event));
            }
            realm.d();
            realm.close();
            view.hideProgress();
            view.showEvents();
        });
    }

    /**
     * Narrows events in place to the items whose start day equals the chosen day. The source is
     * the cached list for selectedDate, or else a copy of the current list; a copy is needed
     * because events is cleared next. With cached items on two days, choosing one of them leaves
     * only that day's items before refreshEvents. Nothing happens if the list or the map is null.
     */
    public void filterEventsByDay(long dateSelected) {
        ifViewAttached(view -> {
            if (events != null && eventsByDate != null) {
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(dateSelected);
                String mapKey = dateFormat.format(dateSelected);
                List<EventItem> source = eventsByDate.get(selectedDate);
                // Falls back to the current list if no cache entry exists for selectedDate.
                source = source != null ? source : new ArrayList<>(events);
                events.clear();
                events.addAll(source);
                Iterator<EventItem> it = events.iterator();
                while (it.hasNext()) {
                    EventItem current = it.next();
                    if (!current.getDateStart().equals(mapKey))
                        it.remove();
                }
                view.refreshEvents();
            }
        });
    }


    /**
     * EventAdapter calls this only for positions below getEventCount. The expired text is the
     * start day and start hour on two lines, and the row click opens details for the event id,
     * whose longValue call needs a non-null id.
     */
    public void bindEventItem(int position, EventView item, Context context) {
        EventItem bevent = events.get(position);
        item.bindEvent(position, bevent);
        item.setExpired(bevent.getDateStart() + "\n" + bevent.getHourStart());
        item.setLead(bevent.getLead());
        item.setTitle(bevent.getTitle());
        item.openEventDetails(bevent.getEventId().longValue(), context);
    }

    public void clearHolder(EventView item) {
        item.clear();
    }

    /**
     * Compares yyyy-MM-dd strings, so any event starting on the calendar's day gives true; returns
     * false before any load.
     */
    public boolean hasEventsOn(Calendar cal) {
        if (events == null)
            return false;
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        String checkDate = fmt.format(cal.getTime());
        for (EventItem event : events) {
            if (event.getDateStart().equals(checkDate)) {
                return true;
            }
        }
        return false;
    }

    public void setEventsByDate(Map<String, List<EventItem>> eventsByDate) {
        this.eventsByDate = eventsByDate;
    }

    public List<EventItem> getEvents() {
        return events;
    }

    public void setEvents(List<EventItem> events) {
        this.events = events;
    }
}
