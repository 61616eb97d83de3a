/*
 * A detail view that can also show a location button for a title and map position.
 */
package pl.belrador.app.controllers.news.details;

import com.google.android.gms.maps.model.LatLng;

import pl.belrador.app.controllers.base.base_details.BaseDetailsView;

public interface NewsDetailView extends BaseDetailsView {

    void showLocation(String title, LatLng lok);

}
