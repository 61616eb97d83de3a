package pl.belrador.app.controllers.offline;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.controllers.offline.model.ModuleUpdate;
import pl.belrador.app.utils.UserSessionStore;

/**
 * Handles the response to the offline data status request; on success the list is stored on the
 * presenter and the content download starts.
 */
class UserDataCallback implements Callback<List<ModuleUpdate>> {

    final OfflinePresenter controller;
    final OfflineView view;

    UserDataCallback(OfflinePresenter controller, OfflineView view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public void onResponse(Call<List<ModuleUpdate>> call, Response<List<ModuleUpdate>> response) {
        controller.items = response.body();
        if (response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), view.getContext())) {
            if (controller.items != null) {
                controller.loadContent();
            } else {
                view.makeToast(view.getContext().getString(R.string.api_teapot_response));
            }
        } else {
            view.makeToast(view.getContext().getString(R.string.api_teapot_response));
        }
    }

    @Override
    public void onFailure(Call<List<ModuleUpdate>> call, Throwable t) {
        view.makeToast(view.getContext().getString(R.string.api_teapot_response));
    }
}
