/*
 * Extends the detail view contract with one call that shows a titled map position.
 */
package pl.galvafen.app.controllers.news.details;

import com.google.android.gms.maps.model.LatLng;

import pl.galvafen.app.controllers.base.base_details.DetailsView;

public interface NewsDetailView extends DetailsView {

    void showLocation(String title, LatLng location);
}
