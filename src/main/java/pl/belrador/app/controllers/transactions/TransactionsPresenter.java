/*
 * Loads a user's transactions and point balance and formats each transaction for a list row.
 * loadData starts two independent Retrofit requests, each with a JSON body {"token": <stored user
 * token>}. TransactionsListCallback and UserInfoCallback write their results back to this
 * presenter and the view. Nothing runs while no view is attached.
 */
package pl.belrador.app.controllers.transactions;

import android.util.Log;

import app.api2.ApiService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import pl.belrador.app.controllers.base.base_list.BaseListPresenter;
import pl.belrador.app.controllers.transactions.model.Transaction;
import pl.belrador.app.controllers.transactions.recyclerview.TransactionsHolderView;
import pl.belrador.app.utils.UserSessionStore;

public class TransactionsPresenter  extends BaseListPresenter<TransactionsView,Transaction, TransactionsHolderView> {

    public TransactionsPresenter(List<Transaction> items, ApiService dataSource) {
        super(items, dataSource);
    }

    /**
     * items is emptied and swipe refresh disabled before the request, so the list shows nothing
     * until TransactionsListCallback stores the new body.
     */
    private void fetchTransactions() {
        ifViewAttached(view ->{
        if(items == null){
            items = new ArrayList<>();
        }
            items.clear();
            Log.e("DUPA","PASS");
            view.disableSwipeRefresh();
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("token",new Gson().toJsonTree(UserSessionStore
                    .getInstance(view.getContext())
                    .getUserToken(view.getContext())));
            dataSource.fetchUserTransactions(jsonObject).enqueue(new TransactionsListCallback(this,view));
        });
    }


    public void fetchUserInfo() {
        ifViewAttached(view ->{
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("token",new Gson().toJsonTree(UserSessionStore
                    .getInstance(view.getContext())
                    .getUserToken(view.getContext())));
            dataSource.fetchUserInfo(jsonObject).enqueue(new UserInfoCallback(this,view));
        });
    }

    /**
     * Both requests are in flight at once, so their callbacks can arrive in either order.
     */
    public void loadData() {
        fetchTransactions();
        fetchUserInfo();
    }


    @Override
    public void bindItem(int index, TransactionsHolderView holder) {
        ifViewAttached(view ->{
            Transaction transaction = items.get(index);
            holder.setTitle(transaction.getNameObject());
            // Shown price is gross value times quantity, with commas turned into points before
            // parsing: "12,50" and "2" give 12.5 × 2 = 25.0. Text that is not a number throws
            // NumberFormatException.
            holder.setPrice(Double.parseDouble(transaction.getGrossValue().replace(",", "."))
                    *Double.parseDouble(transaction.getQuantity().replace(",", ".")));
            holder.setBill(transaction.getIdDocument());
            holder.setType(transaction.getTypeDocument());
            // The date is passed as the decimal text of the raw Long, with no formatting here.
            holder.setTimestamp(transaction.getDateTransaction().toString());

        });
    }


}
