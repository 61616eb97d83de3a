/*
 * Saves the calendar's event list and per-day cache across instance-state loss by writing each as
 * a JSON string into the Bundle, and reads them back with Gson and the two type tokens. apply is
 * empty, so restored values reach the view only through code that reads the getters.
 */
package pl.galvafen.app.controllers.calendar.months.model;

import android.os.Bundle;

import c.d.b.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import pl.galvafen.app.controllers.calendar.months.CalendarView2;

public class EventsViewState implements RestorableViewState<CalendarView2> {

  private List<EventItem> events;
  private Map<String, List<EventItem>> eventsByDate;

  public List<EventItem> getEvents() {
    return events;
  }

  public Map<String, List<EventItem>> getEventsByDate() {
    return eventsByDate;
  }

  @Override
  public RestorableViewState<CalendarView2> restoreInstanceState(Bundle bundle) {
    // The token supplies the full generic type, which a class literal could not carry with its
    // EventItem element type.
    Type listType = new CollectionTypeToken(this).getType();
    Gson gson = new Gson();
    // A missing key gives null here, so the ArrayList copy is made only when a collection was read.
    Collection<EventItem> events = gson.a(bundle.getString("EVENTS_LIST"), listType);
    this.events = events == null ? null : new ArrayList<>(events);
    Type mapType = new MapTypeToken(this).getType();
    // The map is kept as Gson returns it, without a copy, and stays null when the key is absent.
    this.eventsByDate = gson.a(bundle.getString("EVENTS_MAP"), mapType);
    return this;
  }

  @Override
  public void saveInstanceState(Bundle bundle) {
    // Both fields are written on every save, including when they are null.
    bundle.putString("EVENTS_LIST", new Gson().a(events));
    bundle.putString("EVENTS_MAP", new Gson().a(eventsByDate));
  }

  public void setEvents(List<EventItem> events) {
    this.events = events;
  }

  public void setEventsByDate(Map<String, List<EventItem>> eventsByDate) {
    this.eventsByDate = eventsByDate;
  }

  @Override
  public void apply(CalendarView2 view, boolean retained) {

  }
}
