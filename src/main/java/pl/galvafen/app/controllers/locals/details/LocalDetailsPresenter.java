/*
 * Loads and displays one local's details. fetchData sends a request, LocalDetailsCallback stores
 * the response in `item`, and restoreState copies it to the view.
 */
package pl.galvafen.app.controllers.locals.details;

import c.d.b.p;
import c.d.b.x;

import app.api.ApiService;
import app.startup.App;
import pl.galvafen.app.controllers.base.base_details.DetailsPresenter;
import pl.galvafen.app.controllers.places.PlaceDetails;
import pl.galvafen.app.utils.SessionManager;

public class LocalDetailsPresenter extends DetailsPresenter<LocalDetailsView, PlaceDetails> {

    public LocalDetailsPresenter(ApiService interactor, Integer detailsId) {
        super(interactor, detailsId);
    }

    @Override
    public void restoreState() {
        // restoreState dereferences `item` without a null check, so it must be called only after
        // the callback has set it.
        ifViewAttached(view -> {
            view.showDescription(item.getDescription());
            view.setTitle(item.getTitle());
            view.showMedia(item.getMedia());
            view.showContact(item.getContact());
            view.showLogo(item.getLogo());
            // Location is optional; handling is skipped when the item has none.
            if (item.getLocation() != null) {
                item.getLocation().handleLocation();
            }
        });
    }

    @Override
    public void fetchData() {
        ifViewAttached(view -> {
            x params = new x();
            // The request carries three fields: the device id from SessionManager, the detailsId
            // given at construction, and the current language code.
            params.a("uuid", new p().b(SessionManager.getInstance(view.getContext()).getAndroidId()));
            params.a("id_local", new p().b(detailsId));
            params.a("lang", new p().b(App.getSettings().getLanguage().getCode()));
            // The call is asynchronous. The display happens later, in the callback, not here.
            interactor.getLocalDetails(params)
                    .a(new LocalDetailsCallback(this, view));
        });
    }
}
