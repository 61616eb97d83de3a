/*
 * Handles the reply carrying the GuideContent tree. On an accepted 200 reply it swaps the stored
 * GuideContent for the downloaded one inside one Realm transaction and then hands it to the
 * presenter's downloadSection; a network failure or a rejected reply shows the api_teapot_response
 * toast.
 */
package pl.belrador.app.controllers.offline;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import pl.belrador.app.R;
import pl.belrador.app.controllers.offline.model.GuideContent;
import pl.belrador.app.utils.UserSessionStore;

class OfflineContentCallback implements Callback<GuideContent> {

    final OfflinePresenter controller;
    final OfflineView screen;

    OfflineContentCallback(OfflinePresenter controller, OfflineView screen) {
        this.controller = controller;
        this.screen = screen;
    }


    @Override
    public void onFailure(Call<GuideContent> call, Throwable t) {
        screen.makeToast(screen.getContext().getString(R.string.api_teapot_response));
    }


    @Override
    public void onResponse(Call<GuideContent> call, Response<GuideContent> response) {
        GuideContent items = response.body();

        if (response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), screen.getContext())) {
            // replace the stored content with the downloaded one
            controller.realm.beginTransaction();
            controller.realm.where(GuideContent.class).findAll().deleteAllFromRealm();
            // copyToRealm stores the object together with the categories and items lists it links
            // to.
            controller.realm.copyToRealm(items);
            controller.realm.commitTransaction();

            // This is given the object parsed from JSON, not the managed copy that copyToRealm
            // returns, which is discarded.
            controller.downloadSection(items);
        }
        else {
            screen.makeToast(screen.getContext().getString(R.string.api_teapot_response));
        }
    }

}
