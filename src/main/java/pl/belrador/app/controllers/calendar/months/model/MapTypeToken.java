/*
 * A TypeToken subclass whose getType() gives EventsViewState the full Map<String,
 * List<CalendarEvent>> type for Gson; the stored owner plays no part in that.
 */
package pl.belrador.app.controllers.calendar.months.model;

import java.util.List;
import java.util.Map;

class MapTypeToken extends com.google.gson.reflect.TypeToken<Map<String, List<CalendarEvent>>> {
    final EventsViewState owner;

    MapTypeToken(EventsViewState owner) {
        super();
        this.owner = owner;
    }
}
