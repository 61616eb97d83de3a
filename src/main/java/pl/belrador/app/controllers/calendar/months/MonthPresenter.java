/*
 * Loads calendar events for a month range and hands them to the list and calendar views.
 * loadEvents serves a range from the in-memory eventsByDate cache, keyed by the range's start day,
 * or else posts a request. The request's EventsCallback fills events and caches a copy, or falls
 * back to loadEventsFromDb on network failure. filterByDate then narrows events in place to one
 * day, refilling first from the cache entry of the last loaded range or from the last database
 * result. EventsAdapter reads the shared events list through getEventCount and bindEvent, and
 * changes reach the screen through updateViewState or refreshList.
 */
package pl.belrador.app.controllers.calendar.months;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import app.api2.ApiService;

import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pl.belrador.app.application.ThisApplication;
import pl.belrador.app.controllers.calendar.details.model.EventDetail;
import pl.belrador.app.controllers.calendar.months.model.CalendarEvent;
import pl.belrador.app.controllers.calendar.months.recyclerview.EventItemView;
import pl.belrador.app.utils.UserSessionStore;

public class MonthPresenter extends MvpBasePresenter<CalendarMonthView> {
    /**
     * Formats millis in the default time zone to day keys in the "yyyy-MM-dd" form. These keys
     * index eventsByDate and are compared with CalendarEvent.dateStart, so server dates must use
     * the same form.
     */
    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * The list the adapter shows. Loads replace it as a whole and filterByDate narrows it in
     * place, so it must never be the same list object as a cache entry.
     */
    List<CalendarEvent> events;
    /**
     * Cache of whole ranges, keyed by the start day of each range. It is supplied from outside and
     * filled by EventsCallback.
     */
    Map<String, List<CalendarEvent>> eventsByDate;
    private ApiService api;
    /**
     * Start key of the most recent loadEvents call; filterByDate reads this range's cache entry.
     */
    private String selectedDate;
    // Full list from the last offline fallback, used when the selected range has no cache entry.
    private List<CalendarEvent> dbEvents;

    public MonthPresenter(Map<String, List<CalendarEvent>> eventsByDate, ApiService api) {
        this.eventsByDate = eventsByDate;
        this.api = api;
    }

    public Map<String, List<CalendarEvent>> getEventsByDate() {
        return eventsByDate;
    }

    /**
     * Runs only while a view is attached; a null or empty list shows the empty state.
     */
    public void updateViewState() {
        ifViewAttached(view -> {
            if(events != null && events.size() > 0) {
                view.showContent();
            } else {
                view.showEmptyState();
            }
        });
    }


    public int getEventCount() {
        if(events == null) {
            return 0;
        } else {
            return events.size();
        }
    }

    public void loadEvents(long startMillis, long endMillis) {
        ifViewAttached(view -> {
            final Calendar beginTime = Calendar.getInstance();
            beginTime.setTimeInMillis(startMillis);

            // Only the start day forms the key, so two ranges that start on the same day share one
            // cache entry.
            String dateKey = dateFormat.format(startMillis);
            String endKey = dateFormat.format(endMillis);
            final Calendar endTime = Calendar.getInstance();
            endTime.setTimeInMillis(endMillis);

            // Set before the lookup, so a later filterByDate uses this range even while the
            // request is still running.
            selectedDate = dateKey;

            if(eventsByDate != null && eventsByDate.containsKey(dateKey)) {
                // A copy, for the same reason as in EventsCallback: filterByDate clears events in
                // place.
                events = new ArrayList<>(eventsByDate.get(dateKey));
                updateViewState();
            } else {
                // The request body carries the device id, the app language and both day keys as
                // JSON fields.
                JsonObject requestBody = new JsonObject();
                requestBody.add("uuid",
                        new Gson().toJsonTree(UserSessionStore.getInstance(view.getContext()).getAndroidId()));
                requestBody.add("lang",
                        new Gson().toJsonTree(ThisApplication.getSettings().getCurrentAppLang().getValue()));
                requestBody.add("date_start",
                        new Gson().toJsonTree(dateKey));
                requestBody.add("date_end",
                        new Gson().toJsonTree(endKey));
                // The callback keeps the millisecond bounds so that a failure can query the
                // database for the same range.
                api.fetchCalendar(requestBody).enqueue(new EventsCallback(this, view, dateKey, startMillis, endMillis));
            }
        });
    }

    // Offline fallback: reads stored events in the given range from Realm
    void loadEventsFromDb(Long timeBegin, Long timeEnd) {
        ifViewAttached(view -> {
            Realm realm = Realm.getDefaultInstance() ;
            // The read is wrapped in a transaction that is committed before the instance is
            // closed.
            realm.beginTransaction();
            RealmQuery<EventDetail> eventsQuery = realm.where(EventDetail.class);
            // timestampStart is compared in seconds. Integer division truncates, so 90,500 ms
            // becomes 90 s.
            eventsQuery.between("timestampStart", timeBegin/1000L, timeEnd/1000L);
            RealmResults<EventDetail> results = eventsQuery.findAll();

            // copyFromRealm yields unmanaged objects that stay readable after realm.close() below.
            List<EventDetail> listDb = new ArrayList<>(realm.copyFromRealm(results));
            events = new ArrayList<>() ;

            for(EventDetail t : listDb) {
                events.add(new CalendarEvent(t));
            }
            // A separate copy, since filterByDate empties and refills events. No cache entry is
            // written for this range, so filterByDate falls back to this list.
            dbEvents = new ArrayList<>(events);

            realm.commitTransaction();
            realm.close();
            view.hideLoading();
            view.showContent();
        }) ;
    }

    /**
     * Does nothing until both events and the cache exist. Example: after loading a range whose
     * start key is K, picking day D refills events from entry K (or from dbEvents) and keeps only
     * events whose dateStart equals D's key. Picking another day later starts again from the whole
     * range.
     */
    public void filterByDate(long dateValue) {
        ifViewAttached((CalendarMonthView view) -> {
            if (events != null && eventsByDate != null) {
                final Calendar date = Calendar.getInstance();
                date.setTimeInMillis(dateValue);
                String dateKey = dateFormat.format(dateValue);

                List<CalendarEvent> source = eventsByDate.get(selectedDate);
                if (source == null) {
                    source = dbEvents;
                }
                events.clear();
                // Uses the cache entry for selectedDate; after an offline fallback there is
                // none, so the list read from the database is used instead.
                if (source != null) {
                    events.addAll(source);
                }

                // Removing through the iterator avoids the ConcurrentModificationException that
                // calling list.remove inside a for-each loop would raise.
                Iterator<CalendarEvent> i = events.iterator();
                while (i.hasNext()) {
                    CalendarEvent calendarEvent = i.next();
                    if (!calendarEvent.getDateStart().equals(dateKey)) {
                        i.remove();
                    }
                }
                view.refreshList();
            }
        });
    }

    /**
     * position must be below getEventCount; EventsAdapter sends the extra last row to clearEvent
     * instead.
     */
    public void bindEvent(int position, EventItemView holder, Context context) {
        CalendarEvent event = events.get(position);

        holder.bind(position, event);
        // The date and the start hour are shown on two lines.
        holder.setExpiredText(event.getDateStart() + '\n' + event.getHourStart());
        holder.setLeadText(event.getLead());
        holder.setTitle(event.getTitle());
        holder.openDetails(event.getId().longValue(), context) ;
    }

    public void clearEvent(EventItemView holder) {

        holder.clear();
    }

    /**
     * Checks the current events, so after filterByDate only the chosen day can return true.
     */
    public boolean hasEventOn(Calendar day) {
        if(events == null) {
            return false;
        }
        // Uses the same day-key pattern as dateFormat, so the comparison matches the keys that
        // filterByDate uses.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());

        for(CalendarEvent e : events) {
            if (e.getDateStart().equals(date)) {
                return true;
            }
        }

        return false;
    }

    public void setEventsByDate(Map<String, List<CalendarEvent>> eventsByDate) {
        this.eventsByDate = eventsByDate;
    }

    public List<CalendarEvent> getEvents() {
        return events;
    }

    /**
     * Stores the given list itself. EventsCallback passes the response body, which filterByDate
     * later clears and refills.
     */
    public void setEvents(List<CalendarEvent> events) {
        this.events = events;
    }

}
