/*
 * Handles the list request's reply. A reply with status 200 becomes the presenter's model and is
 * shown, any other reply shows an error dialog, and a network failure goes to the presenter's
 * offline fallback.
 */
package pl.belrador.app.controllers.nested.list;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import pl.belrador.app.R;
import pl.belrador.app.controllers.nested.list.model.NestedData;
import pl.belrador.app.utils.UserSessionStore;

class NestedResponseCallback implements Callback<NestedData> {
    final NestedPresenter presenter;
    final NestedView view;

    NestedResponseCallback(NestedPresenter presenter, NestedView view) {
        this.presenter = presenter;
        this.view = view;
    }

        @Override
        public void onFailure(Call<NestedData> call, Throwable t) {
            Log.e("Error", "failure");
            presenter.handleFailure();
        }

        @Override
        public void onResponse(Call<NestedData> call, Response<NestedData> response) {
            // The screen was left before the reply came, so there is nothing to show it on.
            if (view.getContext() == null) {
                return;
            }
             // Only a 200 reply replaces the model; a failed one keeps the list that is shown.
             if (response.code() == 200) presenter.model = response.body();
            // Both checks must pass to show content. If handleHttpStatus rejects a 200 reply, the
            // new model is already stored, yet the error dialog appears.
            if (response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(),view.getContext())) {
                if (presenter.model.getCategories() == null)presenter.model.setCategories(new ArrayList<>());
                if (presenter.model.getItems() == null)presenter.model.setItems(new ArrayList<>());
                presenter.showContent();
            } else view.makeToast(view.getContext().getString(R.string.api_teapot_response));

            // Stops both indicators for every reply that gets this far, whether content was shown
            // or not.
            view.disableSwipeRefresh();
            view.hideProgress();
        }
    }
