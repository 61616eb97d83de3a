/*
 * Receives the transaction list response for TransactionsPresenter. A 200 response that
 * handleHttpStatus accepts replaces presenter.items with the body and lets the presenter render.
 * Any other response shows an error toast, the placeholder and hides loading. A transport failure
 * does the same without the toast.
 */
package pl.belrador.app.controllers.transactions;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pl.belrador.app.R;
import pl.belrador.app.controllers.transactions.model.Transaction;
import pl.belrador.app.utils.UserSessionStore;

class TransactionsListCallback implements Callback<List<Transaction>> {

    final TransactionsPresenter presenter;
    final TransactionsView view;

    TransactionsListCallback(TransactionsPresenter presenter, TransactionsView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onResponse(Call<List<Transaction>> call, Response<List<Transaction>> response) {
        // Status 200 is checked first, so handleHttpStatus runs only for successful responses; any
        // other status shows the error toast and the placeholder.
        if (response.code() == 200 && UserSessionStore.handleHttpStatus(response.code(), view.getContext())) {
            Log.e("DUPA","OK");
            // This replaces the list reference that fetchTransactions cleared, rather than filling
            // it.
            presenter.items = response.body();
            Log.e("DUPA","LIST" + presenter.items.toString());
            presenter.setupView();
        } else {
            view.makeToast(view.getContext().getString(R.string.api_teapot_response));
            view.showPlaceholder();
            view.hideLoading();
            Log.e("DUPA","EROR");
        }
    }

    @Override
    public void onFailure(Call<List<Transaction>> call, Throwable t) {
        // Unlike the non-200 path, no toast is shown here.
        view.showPlaceholder();
        view.hideLoading();
        Log.e("DUPA","ŻOPA");
    }
}
