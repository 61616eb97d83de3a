/*
 * Holds one calendar event's details as parsed by Gson. Each @Expose field is filled from the
 * snake_case JSON key in its @SerializedName, so renaming a Java field keeps parsing intact, but
 * changing an annotation string does not. Dates, hours and latitude stay as raw strings.
 * timestampStart is a nullable Integer and stays null when its key is absent. The class is a
 * RealmModel and exposes only getters.
 */
package pl.belrador.app.controllers.calendar.details.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;

import pl.belrador.app.controllers.base.base_details.ItemDetails;

/**
 * Event information provider
 *
 */
public class EventDetail extends ItemDetails implements RealmModel {

    // region private vars
    @Expose
    @SerializedName("lead")
    private String lead;

    @Expose
    @SerializedName("date_start")
    private String dateStart;

    @Expose
    @SerializedName("hour_start")
    private String hourStart;

    @Expose
    @SerializedName("date_end")
    private String dateEnd;

    @Expose
    @SerializedName("hour_end")
    private String hourEnd;

    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("timestamp_start")
    private Integer timestampStart;

    // endregion

    // region getters

    public String getDateEnd() {
        return dateEnd;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getHourEnd() {
        return hourEnd;
    }

    public String getHourStart() {
        return hourStart;
    }

    public String getLatitude() {

        return latitude;
    }

    public String getLead() {
        return lead;
    }

    public Integer getTimestampStart() {
        return timestampStart;
    }

    // endregion
}
