/*
 * Retrofit callback for the nested-list request that writes its result straight into the
 * presenter's data field. A network failure falls back to the offline copy through
 * loadFromDatabase. A reply either refreshes the list or shows an error dialog through the view.
 */
package pl.galvafen.app.controllers.nested.list;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

import pl.galvafen.app.controllers.nested.list.model.NestedList;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

class FetchCallback implements Callback<NestedList> {

    final NestedView view;

    final NestedPresenter presenter;

    FetchCallback(NestedPresenter presenter, NestedView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<NestedList> call, Throwable t) {
        Log.e("Error", "failure");
        presenter.loadFromDatabase();
    }

    @Override
    public void onResponse(Call<NestedList> call, Response<NestedList> response) {
        // Only a 200 reply replaces the data; a failed one keeps the list that is shown.
        if (response.b() == 200) presenter.data = response.a();
        // Because && short-circuits, handleErrorCode runs only when b() is 200, and both must pass
        // for a refresh.
        if (response.b() == 200
                && SessionManager.handleErrorCode(response.b(), view.getContext())) {
            // Null lists become empty ones because getItemCount reads the size of both.
            if (presenter.data.getCategories() == null)
                presenter.data.setCategories(new ArrayList<>());
            if (presenter.data.getItems() == null)
                presenter.data.setItems(new ArrayList<>());
            presenter.refreshView();
        } else {
            view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
        }
        // This runs on every reply, whichever branch was taken, so neither the spinner nor the
        // progress bar is left on.
        view.disableSwipeRefresh();
        view.hideProgress();
    }


}
