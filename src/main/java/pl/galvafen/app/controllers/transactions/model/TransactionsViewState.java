/*
 * Keeps the transactions list and the list position across state saving, stored as JSON strings in
 * a Bundle.
 */
package pl.galvafen.app.controllers.transactions.model;

import android.os.Bundle;

import c.d.b.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.galvafen.app.controllers.transactions.TransactionsView;

public class TransactionsViewState implements RestorableViewState<TransactionsView> {

    private Integer position;
    private List<Transaction> items;

    @Override
    public RestorableViewState<TransactionsView> restoreInstanceState(Bundle in) {
        Type type = new TransactionsListType(this).getType();
        // The generic type from TransactionsListType keeps the Transaction element type, which a
        // plain class literal would lose.
        Collection<Transaction> restoreList = new Gson().fromJson(in.getString("Item_LIST"), type);
        // A missing saved list makes restoreList null, so items stays unset as it was when saved.
        this.items = restoreList == null ? null : new ArrayList<>(restoreList);
        // Gson returns null when the string is absent, which leaves position null.
        this.position = new Gson().fromJson(in.getString("RV_POSITION_QUIZ"), Integer.class);
        return null;
    }

    @Override
    public void saveInstanceState(Bundle out) {
        out.putString("Item_LIST", new Gson().a(items));
    }

    @Override
    public void apply(TransactionsView view, boolean retained) {

    }

    public Integer getPosition() {
        // An unset position reads as 0, so callers never get null.
        if (position == null) {
            return 0;
        }
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public List<Transaction> getItems() {
        return items;
    }

    /**
     * The list reference is stored as given, so later changes to that list show up in the saved
     * state.
     */
    public void setItems(List<Transaction> items) {
        this.items = items;
    }
}
