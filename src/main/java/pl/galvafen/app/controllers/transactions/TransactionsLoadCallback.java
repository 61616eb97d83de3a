/*
 * Handles the reply to the transactions request started by the presenter. On success it replaces
 * the presenter's list and redraws; otherwise it tells the user through a toast.
 */
package pl.galvafen.app.controllers.transactions;

import android.util.Log;

import j.Call;
import j.Callback;
import j.Response;

import java.util.List;

import pl.galvafen.app.controllers.transactions.model.Transaction;
import pl.galvafen.app.utils.SessionManager;
import pl.belrador.app.R;

class TransactionsLoadCallback implements Callback<List<Transaction>> {

    final TransactionsPresenter presenter;
    final TransactionsView view;

    TransactionsLoadCallback(TransactionsPresenter presenter, TransactionsView view){
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onFailure(Call<List<Transaction>> call, Throwable t) {
        // On a failed call the list area shows its placeholder and progress state, and the
        // presenter's list stays as loadTransactions left it, cleared.
        view.showPlaceholder();
        view.showProgress();
        Log.e("DUPA","ŻOPA");
    }

    @Override
    public void onResponse(Call<List<Transaction>> call, Response<List<Transaction>> response) {

        if(response.b() == 200 && SessionManager.isResponseValid(response.b(), view.getContext())){
            Log.e("DUPA","OK");
            // The returned list replaces the presenter's items outright rather than being appended
            // to them.
            presenter.items = response.a();
            Log.e("DUPA","LIST"+presenter.items.toString());
            presenter.refresh();

        }
        else{
            view.makeToast(view.getContext().getString(R.string.abc_searchview_description_submit));
            Log.e("DUPA","EROR");
        }

    }

}
