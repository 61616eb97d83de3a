package pl.belrador.app.controllers.offline;

import j.Callback;
import j.Call;
import j.Response;

import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.controllers.calendar.details.model.EventDetail;
import pl.belrador.app.utils.UserSessionStore;

/**
 * Receives event details, replaces the stored ones and then downloads their attachments.
 */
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
        List<EventDetail> items = response.a();

        if (response.b() == 200 && UserSessionStore.handleHttpStatus(response.b(), screen.getContext())) {
            // replace the stored details with the downloaded ones
            controller.realm.a();
            // All stored EventDetail rows are removed before the new list is inserted.
            controller.realm.b(EventDetail.class).a().p();
            controller.realm.b(items);
            controller.realm.d();

            // Attachments are fetched only after the details are committed.
            controller.downloadAttachments(items);
        }
        else {
            screen.makeToast(screen.getContext().getString(R.string.api_teapot_response));
        }
    }

}
