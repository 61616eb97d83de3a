/*
 * DetailsViewState specialized for LocalDetailsView and PlaceDetails; it only hands the class
 * token to the base constructor.
 */
package pl.galvafen.app.controllers.places;

import pl.galvafen.app.controllers.base.base_details.DetailsViewState;
import pl.galvafen.app.controllers.locals.details.LocalDetailsView;

public class PlaceDetailsController extends DetailsViewState<LocalDetailsView, PlaceDetails> {

    public PlaceDetailsController(Class<PlaceDetails> clazz) {
        super(clazz);
    }
}
