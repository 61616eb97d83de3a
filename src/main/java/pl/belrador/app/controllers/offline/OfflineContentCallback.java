package pl.belrador.app.controllers.offline;

import j.Callback;
import j.Call;
import j.Response;

import pl.belrador.app.R;
import pl.belrador.app.controllers.offline.model.GuideContent;
import pl.belrador.app.utils.UserSessionStore;

/**
 * Receives the guide content, replaces the stored copy and then downloads its sections.
 */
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
        GuideContent items = response.a();

        if (response.b() == 200 && UserSessionStore.handleHttpStatus(response.b(), screen.getContext())) {
            // replace the stored content with the downloaded one
            controller.realm.a();
            // Every stored GuideContent is removed, so only the newest download stays.
            controller.realm.b(GuideContent.class).a().p();
            controller.realm.b(items);
            controller.realm.d();

            // Sections are downloaded only after the new content is stored.
            controller.downloadSection(items);
        }
        else {
            screen.makeToast(screen.getContext().getString(R.string.api_teapot_response));
        }
    }

}
