/*
 * Adds contact text and logo display to the shared details view contract.
 */
package pl.galvafen.app.controllers.locals.details;

import pl.galvafen.app.controllers.base.base_details.DetailsView;

public interface LocalDetailsView extends DetailsView {
    void showContact(String description);
    void showLogo(String media);
}
