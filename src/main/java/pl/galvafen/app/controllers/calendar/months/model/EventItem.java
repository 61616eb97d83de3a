/*
 * Holds one calendar event, either filled from the API's JSON by serialized name or built from a
 * stored CalendarEvent on the offline path. Dates and hours stay strings: the presenter compares
 * dateStart with yyyy-MM-dd strings, and EventHolder parses it together with hourStart as
 * yyyy-MM-dd HH:mm.
 */
package pl.galvafen.app.controllers.calendar.months.model;

import c.d.b.a.Expose;
import c.d.b.a.SerializedName;

import pl.galvafen.app.controllers.calendar.details.event.CalendarEvent;

public class EventItem {

    @Expose
    @SerializedName("id")
    private Integer eventId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("lead")
    private String lead;
    @Expose
    @SerializedName("date_start")
    private String dateStart;
    @Expose
    @SerializedName("date_end")
    private String dateEnd;
    @Expose
    @SerializedName("hour_start")
    private String hourStart;
    @Expose
    @SerializedName("hour_end")
    private String hourEnd;
    @Expose
    @SerializedName("timestamp_start")
    private Integer timestampStart;

    /**
     * Copies each field one to one from the stored entity; the presenter's database fallback uses
     * this.
     */
    public EventItem(CalendarEvent calendarEvent) {
        this.eventId = calendarEvent.getId();
        this.title = calendarEvent.getTitle();
        this.lead = calendarEvent.getLead();
        this.dateStart = calendarEvent.getDateStart();
        this.dateEnd = calendarEvent.getDateEnd();
        this.hourStart = calendarEvent.getHourStart();
        this.hourEnd = calendarEvent.getHourEnd();
        this.timestampStart = calendarEvent.getTimestampStart();
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getHourStart() {
        return hourStart;
    }

    public Integer getEventId() {
        return eventId;
    }

    public String getLead() {
        return lead;
    }

    public String getTitle() {
        return title;
    }
}
