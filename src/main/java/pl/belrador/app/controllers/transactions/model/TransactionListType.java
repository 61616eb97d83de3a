package pl.belrador.app.controllers.transactions.model;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;

// Captures the generic transaction collection type for Gson.
class TransactionListType extends TypeToken<Collection<Transaction>> {

    /**
     * Kept only as a reference; the token's type comes from its superclass.
     */
    final TransactionsViewState viewState;

    TransactionListType(TransactionsViewState viewState) {
        this.viewState = viewState;
    }

}
