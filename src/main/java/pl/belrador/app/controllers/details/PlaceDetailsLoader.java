/*
 * Ties the shared details view-state base to the local details view and the PlaceDetails model,
 * passing the model class straight to the base constructor.
 */
package pl.belrador.app.controllers.details;

import pl.belrador.app.controllers.base.base_details.BaseDetailsViewState;
import pl.belrador.app.controllers.locals.details.LocalDetailsView;

public class PlaceDetailsLoader extends BaseDetailsViewState<LocalDetailsView, PlaceDetails> {

    public PlaceDetailsLoader(Class<PlaceDetails> retrofitService) {
        super(retrofitService);
    }
}
