/*
 * Handles the asynchronous result of the locals list request, filling the presenter's items or
 * showing a placeholder or an error dialog.
 */
package pl.galvafen.app.controllers.locals.list;

import j.J;
import j.b_2;
import j.d_2;

import java.util.List;

import pl.galvafen.app.controllers.places.PlaceListItem;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

class LocalsListCallback implements d_2<List<PlaceListItem>> {

    final LocalsListPresenter presenter;
    final LocalsListView view;

    LocalsListCallback(LocalsListPresenter presenter, LocalsListView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(b_2<List<PlaceListItem>> call, Throwable t) {
        // On transport failure the placeholder is shown and showProgress hides the progress bar.
        view.showPlaceholder();
        view.showProgress();
    }

    @Override
    public void onResponse(b_2<List<PlaceListItem>> call, J<List<PlaceListItem>> response) {
        // getContext returns the controller's activity. A null context means the screen is gone,
        // so the response is dropped without touching presenter or view.
        if (view.getContext() == null) {
            return;
        }
        // The items are taken only when the status is 200 and SessionManager.handleErrorCode also
        // returns true. Any other case shows the generic error dialog.
        if (response.b() == 200 && SessionManager.handleErrorCode(response.b(), view.getContext())) {
            presenter.items = response.a();
            presenter.refresh();
        } else {
            view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
        }
    }
}
