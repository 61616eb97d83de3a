package pl.galvafen.app.controllers.transactions.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.galvafen.app.controllers.base.base_list.ListAdapter;
import pl.galvafen.app.controllers.transactions.TransactionsPresenter;
import pl.galvafen.app.controllers.transactions.TransactionsView;
import pl.galvafen.app.controllers.transactions.model.Transaction;
import pl.belrador.app.R;

/**
 * Adapter whose rows and count both come from the presenter.
 */
public class TransactionsAdapter extends ListAdapter<TransactionsHolder, Transaction, TransactionsView, TransactionsPresenter> {


    public TransactionsAdapter(TransactionsPresenter presenter, Context context) {
        super(presenter, context);
    }

    /**
     * The count comes straight from the presenter, so the adapter holds no copy of the list.
     */
    @Override
    public int getItemCount() {
        return this.presenter.getListSize();
    }


    /**
     * Inflates with parent but without attaching, as RecyclerView requires.
     */
    @Override
    public TransactionsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_transactions_row, parent, false);
        return new TransactionsHolder(view, this.context, presenter);
    }
}
