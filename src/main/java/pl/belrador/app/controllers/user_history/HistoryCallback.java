/*
 * Receives the result of the history request that HistoryPresenter starts. A good response stores
 * the list in the presenter and lets it build the view. A failure or a rejected response shows the
 * placeholder and stops the loading indicator.
 */
package pl.belrador.app.controllers.user_history;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.controllers.user_history.model.HistoryEntry;
import pl.belrador.app.utils.UserSessionStore;

class HistoryCallback implements Callback<List<HistoryEntry>> {

    final HistoryPresenter presenter;
    final HistoryView view;

    HistoryCallback(HistoryPresenter presenter, HistoryView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<List<HistoryEntry>> call, Throwable t) {
        view.showPlaceholder();
        view.hideLoading();
    }

    @Override
    public void onResponse(Call<List<HistoryEntry>> call, Response<List<HistoryEntry>> response) {
        // Short-circuit evaluation means handleHttpStatus is consulted only for status 200. The
        // body may still be null, and it is stored as is.
        if(response.code() == 200 && UserSessionStore.handleHttpStatus(
                response.code(),
                view.getContext())) {
            presenter.items = response.body();
            presenter.setupView();
        } else {
            view.makeToast(view.getContext().getString(R.string.api_teapot_response));
            view.showPlaceholder();
            view.hideLoading();
        }
    }
}
