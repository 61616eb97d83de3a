/*
 * Handles the reply to the request for the list of ModuleUpdate entries, passing it to the
 * presenter through its items field and starting loadContent on success. Every other outcome,
 * including a network failure, shows the api_teapot_response toast.
 */
package pl.belrador.app.controllers.offline;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.controllers.offline.model.ModuleUpdate;
import pl.belrador.app.utils.UserSessionStore;

class CategoriesCallback implements Callback<List<ModuleUpdate>> {

    final OfflinePresenter controller;
    final OfflineView screen;

    CategoriesCallback(OfflinePresenter controller, OfflineView screen) {
        this.controller = controller;
        this.screen = screen;
    }


    @Override
    public void onFailure(Call<List<ModuleUpdate>> call, Throwable t) {
        screen.makeToast(screen.getContext().getString(R.string.api_teapot_response));
    }

    @Override
    public void onResponse(Call<List<ModuleUpdate>> call, Response<List<ModuleUpdate>> response) {
        controller.items = response.body();

        // The && chain short-circuits, so handleHttpStatus runs only for code 200, and a 200 reply
        // with a null body still ends in the toast.
        if (response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), screen.getContext())
                && controller.items != null) {
            controller.loadContent();
        } else {
            screen.makeToast(screen.getContext().getString(R.string.api_teapot_response));
        }
    }

}
