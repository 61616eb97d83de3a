/*
 * Handles the response listing offline placeholders by storing the body in the presenter's items.
 * loadOfflineData runs only for a 200 response that handleErrorCode accepts and whose body is
 * non-null. Every other outcome, including a transport failure, shows the
 * abc_searchview_description_submit string as a toast.
 */
package pl.galvafen.app.controllers.offline;

import java.util.List;

import pl.galvafen.app.controllers.offline.model.OfflinePlaceholder;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OfflineListCallback implements Callback<List<OfflinePlaceholder>> {
    final OfflinePresenter controller;
    final OfflineView view;

    OfflineListCallback(OfflinePresenter cont, OfflineView view) {
        controller = cont;
        this.view = view;
    }

    @Override
    public void onResponse(Call<List<OfflinePlaceholder>> call, Response<List<OfflinePlaceholder>> response) {
        // items is assigned before any check, so a rejected or empty response still replaces
        // whatever list the presenter held before.
        controller.items = response.body();
        if (response.code() == 200 && SessionManager.handleErrorCode(response.code(), view.getContext())) {
            if (controller.items != null) {
                controller.loadOfflineData();
            } else {
                view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
            }
        } else {
            view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
        }
    }

    @Override
    public void onFailure(Call<List<OfflinePlaceholder>> call, Throwable t) {
        view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));

    }
}
