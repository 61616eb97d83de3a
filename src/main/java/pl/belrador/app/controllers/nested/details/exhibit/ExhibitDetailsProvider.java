/*
 * Specializes the base details view state for exhibits, passing the ExhibitDetails class up to
 * BaseDetailsViewState.
 */
package pl.belrador.app.controllers.nested.details.exhibit;

import pl.belrador.app.controllers.base.base_details.BaseDetailsViewState;
import pl.belrador.app.controllers.nested.details.ItemView;

public class ExhibitDetailsProvider extends BaseDetailsViewState<ItemView, ExhibitDetails> {
    public ExhibitDetailsProvider(Class<ExhibitDetails> clazz) {
        super(clazz);

    }

}
