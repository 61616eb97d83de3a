/*
 * Receives the answer to the history request started in HistoryPresenter.loadHistory and hands it
 * to the presenter, or reports the problem through the view.
 */
package pl.galvafen.app.controllers.user_history;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pl.galvafen.app.controllers.user_history.model.HistoryEntry;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

class HistoryLoadCallback implements Callback<List<HistoryEntry>> {

    final HistoryView view;
    final HistoryPresenter presenter;

    HistoryLoadCallback(HistoryPresenter presenter, HistoryView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<List<HistoryEntry>> call, Throwable t) {

        // A network failure leaves the screen on the placeholder.
        view.showPlaceholder();
        view.showProgress();
    }

    @Override
    public void onResponse(Call<List<HistoryEntry>> call, Response<List<HistoryEntry>> response) {

        // Both status 200 and SessionManager.handleErrorCode returning true are needed; any other
        // status shows a dialog with a fixed string resource.
        if (response.code() == 200 && (SessionManager.handleErrorCode(response.code(), view.getContext()))) {

            // Replaces the presenter's list object rather than filling the list that loadHistory
            // cleared.
            presenter.items = response.body();
            presenter.refresh();
        } else {
            view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
        }
    }
}
