/*
 * Ties the shared details view-state base to ItemView and DetailsItem, passing the item class on
 * to it.
 */
package pl.galvafen.app.controllers.nested.details.model;

import pl.galvafen.app.controllers.base.base_details.DetailsViewState;
import pl.galvafen.app.controllers.nested.details.ItemView;

public class DetailsDao extends DetailsViewState<ItemView, DetailsItem> {

    public DetailsDao(Class<DetailsItem> itemClass) {
        super(itemClass);
    }
}
