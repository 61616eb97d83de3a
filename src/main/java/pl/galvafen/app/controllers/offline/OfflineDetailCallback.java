/*
 * Handles the response of the call that downloads one OfflineContent object. A 200 response also
 * accepted by SessionManager.handleErrorCode runs a sequence of calls on the presenter's realm
 * with the body, then hands that same object to processOfflineFolder. Any other status, or a
 * transport failure, shows the abc_searchview_description_submit string as a toast.
 */
package pl.galvafen.app.controllers.offline;

import pl.galvafen.app.controllers.offline.model.OfflineContent;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OfflineDetailCallback implements Callback<OfflineContent> {
    final OfflinePresenter controller;
    final OfflineView view;

    OfflineDetailCallback(OfflinePresenter controller, OfflineView view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void onFailure(Call<OfflineContent> call, Throwable t) {
        view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
    }

    @Override
    public void onResponse(Call<OfflineContent> call, Response<OfflineContent> response) {
        OfflineContent item = response.body();
        // The status is tested first, so handleErrorCode only ever receives 200 here.
        if (response.code() == 200 && SessionManager.handleErrorCode(response.code(), view.getContext())) {
            // Replace the stored content with the downloaded one
            controller.realm.a();
            controller.realm.b(OfflineContent.class).a().p();
            controller.realm.b(item);
            controller.realm.d();
            controller.processOfflineFolder(item);
        } else {
            view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
        }
    }
}
