/*
 * Supplies the transactions RecyclerView with rows. It creates a TransactionsHolder for each
 * inflated row layout and reports the row count from the presenter, whose list is the only source
 * of row data.
 */
package pl.belrador.app.controllers.transactions.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.belrador.app.controllers.base.base_list.BaseAdapter;
import pl.belrador.app.controllers.transactions.TransactionsPresenter;
import pl.belrador.app.controllers.transactions.TransactionsView;
import pl.belrador.app.controllers.transactions.model.Transaction;
import pl.belrador.app.R;

public class TransactionsAdapter extends BaseAdapter<TransactionsHolder, Transaction, TransactionsView, TransactionsPresenter> {


    public TransactionsAdapter(TransactionsPresenter presenter, Context context) {
        super(presenter, context);
    }

    @Override
    public int getItemCount() {
        return this.presenter.getListSize();
    }


    @Override
    public TransactionsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so its layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_transactions_row, parent, false);
        return new TransactionsHolder(view, this.context, presenter);
    }
}
