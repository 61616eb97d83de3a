/*
 * Lets the presenter show the location, calendar and notification icons on top of the base details
 * view.
 */
package pl.belrador.app.controllers.calendar.details;

import com.google.android.gms.maps.model.LatLng;

import pl.belrador.app.controllers.base.base_details.BaseDetailsView;

public interface EventView extends BaseDetailsView {
    void showLocation(String description, LatLng location);
    void showCalendar();
    void showNotification();
}
