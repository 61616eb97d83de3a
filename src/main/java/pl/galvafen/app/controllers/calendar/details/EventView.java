/*
 * Detail view contract for events: a location button fed by a title and coordinates, plus calendar
 * and reminder buttons.
 */
package pl.galvafen.app.controllers.calendar.details;

import com.google.android.gms.maps.model.LatLng;

import pl.galvafen.app.controllers.base.base_details.DetailsView;

public interface EventView extends DetailsView {
    void showLocation(String title, LatLng latLng);

    void setupCalendarButton();

    void setupNotificationButton();
}
