/*
 * Holds one calendar event, either parsed by Gson from the calendar API with each field bound to
 * its JSON key, or built from a stored EventDetail when loading offline. MonthPresenter compares
 * dateStart against "yyyy-MM-dd" keys, and EventHolder parses dateStart plus hourStart as
 * "yyyy-MM-dd HH:mm", so both sources have to use those formats.
 */
package pl.belrador.app.controllers.calendar.months.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.belrador.app.controllers.calendar.details.model.EventDetail;

public class CalendarEvent {

    @Expose
    @SerializedName("id")
    private Integer id;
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
     * Copies every field one to one, so an event read from Realm behaves like one from the API in
     * filtering, list binding and notification scheduling.
     */
    public CalendarEvent(EventDetail event) {
        id = event.getId();
        title = event.getTitle();
        lead = event.getLead();
        dateStart = event.getDateStart();
        dateEnd = event.getDateEnd();
        hourStart = event.getHourStart();
        hourEnd = event.getHourEnd();
        timestampStart = event.getTimestampStart();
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

    public Integer getId() {
        return id;
    }

    public String getLead() {
        return lead;
    }

    public String getTitle() {
        return title;
    }

}
