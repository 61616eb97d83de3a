/*
 * Keeps the month screen's event list and per-range cache across a saved instance state. It writes
 * each as a JSON string into the Bundle and parses it back with Gson. restoreInstanceState reads
 * the same two keys that saveInstanceState writes. The type tokens supply the generic element
 * types Gson needs to rebuild CalendarEvent objects rather than plain maps. apply leaves the view
 * untouched, and restored data is read back through getEvents and getEventsByDate.
 */
package pl.belrador.app.controllers.calendar.months.model;

import android.os.Bundle;

import com.google.gson.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import pl.belrador.app.controllers.calendar.months.CalendarMonthView;

public class EventsViewState implements RestorableViewState<CalendarMonthView> {

    private List<CalendarEvent> events;
    private Map<String, List<CalendarEvent>> eventsByDate;

    public List<CalendarEvent> getEvents() {
        return events;
    }

    public Map<String, List<CalendarEvent>> getEventsByDate() {
        return eventsByDate;
    }

    @Override
    public RestorableViewState<CalendarMonthView> restoreInstanceState(Bundle in) {
        // The token subclass keeps the Collection<CalendarEvent> type at run time despite erasure.
        Type typeList = new CollectionTypeToken(this).getType();
        String json = in.getString("EVENTS_LIST");
        Collection<CalendarEvent> collection = (new Gson()).fromJson(json, typeList);
        // Gson yields null when EVENTS_LIST is absent or was saved as null, so events stays null then.
        events = collection == null ? null : new ArrayList<>(collection);

        Type type = new MapTypeToken(this).getType();
        String json2 = in.getString("EVENTS_MAP");
        // Gson picks the Map implementation; eventsByDate is null when EVENTS_MAP is missing or
        // holds "null".
        eventsByDate = (new Gson()).fromJson(json2, type);
        // Returns this.
        return this;
    }

    @Override
    public void saveInstanceState(Bundle out) {
        // Gson writes a null list as the string "null", which restore reads back as null.
        String list_data = (new Gson()).toJson(events);
        out.putString("EVENTS_LIST", list_data);
        String json_data = (new Gson()).toJson(eventsByDate);
        out.putString("EVENTS_MAP", json_data);
    }

    @Override
    public void apply(CalendarMonthView view, boolean retained) {

    }

    public void setEvents(List<CalendarEvent> events) {
        this.events = events;
    }

    public void setEventsByDate(Map<String, List<CalendarEvent>> eventsByDate) {
        this.eventsByDate = eventsByDate;
    }
}
