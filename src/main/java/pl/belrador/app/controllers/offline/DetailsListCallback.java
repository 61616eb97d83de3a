/*
 * Handles the reply carrying the list of EventDetail records. On an accepted 200 reply it replaces
 * every stored EventDetail with the downloaded list in one Realm transaction, then asks the
 * presenter to fetch their attachments; a network failure or a rejected reply shows the
 * api_teapot_response toast.
 */
package pl.belrador.app.controllers.offline;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.controllers.calendar.details.model.EventDetail;
import pl.belrador.app.utils.UserSessionStore;

class DetailsListCallback implements Callback<List<EventDetail>> {

    final OfflinePresenter controller;
    final OfflineView screen;

    DetailsListCallback(OfflinePresenter controller, OfflineView screen) {
        this.controller = controller;
        this.screen = screen;
    }


    @Override
    public void onFailure(Call<List<EventDetail>> call, Throwable t) {
        screen.makeToast(screen.getContext().getString(R.string.api_teapot_response));
    }


    @Override
    public void onResponse(Call<List<EventDetail>> call, Response<List<EventDetail>> response) {
        List<EventDetail> items = response.body();

        // handleHttpStatus is consulted only for code 200, because the && stops at the first false
        // test.
        if (response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), screen.getContext())) {
            // replace the stored details with the downloaded ones
            controller.realm.beginTransaction();
            controller.realm.where(EventDetail.class).findAll().deleteAllFromRealm();
            controller.realm.copyToRealm(items);
            controller.realm.commitTransaction();

            // Called after the commit, so the new details are already stored when the attachment
            // downloads begin.
            controller.downloadAttachments(items);
        }
        else {
            screen.makeToast(screen.getContext().getString(R.string.api_teapot_response));
        }
    }

}
