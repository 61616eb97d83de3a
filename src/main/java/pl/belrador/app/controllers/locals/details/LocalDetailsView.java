/*
 * Adds to the base details view the three calls LocalDetailsPresenter makes in refresh, for
 * location, contact text and logo.
 */
package pl.belrador.app.controllers.locals.details;

import com.google.android.gms.maps.model.LatLng;

import pl.belrador.app.controllers.base.base_details.BaseDetailsView;

public interface LocalDetailsView extends BaseDetailsView {

    void showLocalization(String title, LatLng localization);

    void showDescription(String description);

    void loadLogo(String logoUrl);
}
