/*
 * Captures the generic type Map from String to list of EventItem so EventsViewState can read the
 * saved per-day cache with Gson; owner is only stored.
 */
package pl.galvafen.app.controllers.calendar.months.model;

import java.util.List;
import java.util.Map;

import c.d.b.c.TypeToken;

class MapTypeToken extends TypeToken<Map<String, List<EventItem>>> {

    final EventsViewState owner;

    MapTypeToken(EventsViewState owner) {
        super();
        this.owner = owner;
    }
}
