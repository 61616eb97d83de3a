/*
 * Loads the signed-in user's transactions and user info from the API, and binds each transaction
 * to a row. refresh3 starts both requests. Each request sends a JSON body with the session token
 * under "token" and is enqueued; its reply is handled later by TransactionsLoadCallback or
 * UserInfoCallback. Without an attached view nothing happens.
 */
package pl.galvafen.app.controllers.transactions;

import android.util.Log;

import c.d.b.Gson;
import c.d.b.JsonObject;

import app.api.ApiService;

import java.util.ArrayList;
import java.util.List;

import pl.galvafen.app.controllers.base.base_list.ListPresenter;
import pl.galvafen.app.controllers.transactions.model.Transaction;
import pl.galvafen.app.controllers.transactions.recyclerview.TransactionItemView;
import pl.galvafen.app.utils.SessionManager;

public class TransactionsPresenter extends ListPresenter<TransactionsView, Transaction, TransactionItemView> {


    public TransactionsPresenter(List<Transaction> transactions, ApiService apiService) {
        super(transactions, apiService);
    }

    private void loadTransactions() {
        ifViewAttached(view -> {
            // A null list is replaced so that clear() below never meets null.
            if (items == null) {
                items = new ArrayList<>();
            }
            items.clear();
            Log.e("DUPA","PASS");
            view.disableSwipeRefresh();

            JsonObject params = new JsonObject();

            params.add("token", new Gson().b(SessionManager.getInstance(view.getContext()).getUserToken(view.getContext())));

            dataSource.getTransactions(params)
                    .enqueue(new TransactionsLoadCallback(this, view));


        });

    }

    public void loadUserInfo() {
        ifViewAttached(view -> {
            JsonObject params = new JsonObject();

            params.add("token", new Gson().b(SessionManager.getInstance(view.getContext()).getUserToken(view.getContext())));

            dataSource.getUserInfo(params)
                    .enqueue(new UserInfoCallback(this, view));

        });
    }

    public void refresh3() {
        // The two requests are independent; neither waits for the other, so their replies can
        // arrive in either order.
        loadTransactions();
        loadUserInfo();
    }

    @Override
    public void bindItem(int position, TransactionItemView holder) {
        ifViewAttached(view -> {
            Transaction transaction = items.get(position);

            holder.setTitle(transaction.getObjectName());
            // The row total is gross value times quantity, each parsed after a decimal comma is
            // swapped for a dot: "12,50" and "2" give 12.5 × 2 = 25.0.
            holder.setPrice(Double.parseDouble(transaction.getGrossValue().replace(",", "."))*Double.parseDouble(transaction.getQuantity().replace(",", ".")));
            holder.setBill(transaction.getDocumentId());
            // setType must come after setPrice, because it prefixes the price text that setPrice
            // has already set.
            holder.setType(transaction.getDocumentType());
            holder.setTimestamp(transaction.getTransactionDate().toString());

        });
    }
}
