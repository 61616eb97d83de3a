/*
 * Keeps a transaction list across state restores by storing it as Gson JSON in a Bundle under
 * "Item_LIST". On restore it also reads a scroll position under "RV_POSITION_QUIZ", a key this
 * class never writes, so that position stays null unless something else saved it. apply is empty,
 * so callers must read the getters themselves.
 */
package pl.belrador.app.controllers.transactions.model;

import android.os.Bundle;

import com.google.gson.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.belrador.app.controllers.transactions.TransactionsView;

public class TransactionsViewState implements RestorableViewState<TransactionsView> {

    private List<Transaction> transactions;
    private Integer rvPosition;

    /**
     * A null position becomes 0, the top of the list.
     */
    public Integer getRvPosition() {
        return rvPosition == null ? 0 : rvPosition;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

    @Override
    public void apply(TransactionsView view, boolean retained) {

    }

    @Override
    public RestorableViewState<TransactionsView> restoreInstanceState(Bundle in) {
        // The TypeToken subclass keeps the Collection<Transaction> type so Gson builds Transaction
        // objects and not maps.
        Type LIST_TYPE = new TransactionListType(this).getType();
        Collection<Transaction> itemList = new Gson().fromJson(in.getString("Item_LIST"),
                LIST_TYPE);
        // fromJson returns null if "Item_LIST" was never saved; the list then stays null.
        this.transactions = itemList == null ? null : new ArrayList<>(itemList);
        // A missing key gives getString null, and Gson's fromJson returns null for null input.
        this.rvPosition = new Gson().fromJson(in.getString("RV_POSITION_QUIZ"),Integer.class);
        // Returns this same instance after filling it.
        return this;
    }

    @Override
    public void saveInstanceState(Bundle out) {
        out.putString("Item_LIST", new Gson().toJson(transactions));
    }

    public void setRvPosition(Integer rvPosition) {
        this.rvPosition = rvPosition;
    }

    public void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }
}
